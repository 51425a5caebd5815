// Stand-in for androidx.compose.ui.Alignment.Companion's horizontal alignments (Jetpack Compose, not
// served here) under a readable name.
package ui;

public final class Alignments {
    public static final HorizontalAlignment Start = new HorizontalAlignment(-1f);
    public static final HorizontalAlignment End = new HorizontalAlignment(1f);
}
