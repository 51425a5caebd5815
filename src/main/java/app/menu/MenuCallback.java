package app.menu;

/**
 * Receives the choice of an item of the main screen's navigation drawer.
 */
public interface MenuCallback {
}
