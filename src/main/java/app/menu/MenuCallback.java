package app.menu;

/**
 * Receives the choice of an item of the main screen's navigation drawer.
 */
public interface MenuCallback {
    /** itemId is the chosen item's view id; true when the item was handled. */
    boolean onNavigationItemSelected(int itemId);
}
