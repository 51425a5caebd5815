// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap.LinkedEntry (Glide,
// not served here): a = key, b = values, c = next, d = prev; a new entry links to itself.
package l2;

import java.util.ArrayList;

public final class c_2 {
    public final h_2 a;
    public ArrayList b;
    public c_2 c;
    public c_2 d;

    public c_2(h_2 key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
