// Stand-in for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener (AppCompat, not served here),
// short name r.W0_2; it is the framework Toolbar's listener, so the Toolbar stand-in takes it as is.
package r;

public interface W0_2 extends android.widget.Toolbar.OnMenuItemClickListener {
}
