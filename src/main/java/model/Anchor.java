package model;

/**
 * Which side a word-timed line leans to: Start for the lead singer, End for the second voice.
 */
public enum Anchor {
    Start,
    End
}
