package app.ui;

/**
 * Marks a screen that takes song metadata pushed through MetadataRegistry.
 */
public interface MetadataListener {
}
