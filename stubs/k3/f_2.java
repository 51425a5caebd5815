// Stand-in for com.google.android.material.tabs.TabLayout.Tab (Material Components, not served here),
// short name k3.f_2: a = the text, b = the position (-1 until added), d = the TabLayout, e = its view.
package k3;

import com.google.android.material.tabs.TabLayout;

public class f_2 {
    public CharSequence a;
    public int b = -1;
    public TabLayout d;
    public h_2 e;
}
