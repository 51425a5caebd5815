/*
 * Packs many small roles into one class: an int kind and two untyped slots, first and second,
 * whose contents each constructor chooses, and each method casts the slots to the types its role
 * needs. Roles include a grouped linked map with a circular list and HashMap index (kind 9), a
 * lock table with a lock pool (10), a digest-key cache (11), a Newton interpolation curve (24),
 * gradient colors and stops (5), a splash screen view (16), HTTP response callbacks and
 * image-loading callbacks. Only two constructors, toString, g and j branch on kind; the rest
 * assume the holder was built for their role, so calling one on another role can fail at a cast or
 * on a null slot.
 */
package app.ui;

import aman.lyricify.MainActivity;
import aman.lyricify.YoulyPlayerActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsAnimation;

import androidx.cardview.widget.CardView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Each interface method is meaningful only for the roles that fill the slots it reads; for example
 * b reads the Newton lists, while g and j read a callback and a string.
 */
public class TypedHolder implements B4.d_2, SongsListener, PlayerCallback, com.bumptech.glide.load.data.c_2, o4.e_2, i2.l_2, r2.p_2, z.t_2 {
   /**
    * The Newton, gradient, bounds, card, kind 25 and kind 29 constructors fix this themselves; the
    * other constructors take it from the caller.
    */
   public int kind;
    /**
     * Neither slot is guaranteed non-null: kind 12 from the int constructor leaves both null, and
     * the card holder leaves first null.
     */
    public Object first;
    public Object second;


    /**
     * Takes second before first, the reverse of the assignment order, and ignores the boolean.
     */
    public TypedHolder(int kind, Object second, Object first, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Here first comes first, with kind between the two slots.
     */
    public TypedHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Decodes through ImageDecoder with a q2.b_2 listener built from the requested width, height
     * and options, and accepts only an AnimatedImageDrawable, wrapped in r2.C_2(2, ...); any other
     * drawable ends in an IOException naming it.
     */
    public static r2.C_2 decodeAnimated(ImageDecoder.Source source, int width, int height, i2.i options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new q2.b_2(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new r2.C_2(2, (AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    // Builds Newton divided-difference coefficients for the given (x, y) points.
    public TypedHolder(kotlin.Pair[] points) {
        // Keeps the x values, in input order, as a list of Double in second and the coefficients
        // in first; b reads both.
        this.kind = 24;
        List pointList = kotlin.collections.ArraysKt.toList(points);
        ArrayList xValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pointList, 10));
        Iterator it = pointList.iterator();
        while (it.hasNext()) {
            xValues.add(Double.valueOf(((Number) ((kotlin.Pair) it.next()).getFirst()).doubleValue()));
        }
        // Comparing the distinct x count with the point count rejects repeated x values, which
        // would give a zero divisor in the table; points (1,2) and (1,3) give one distinct x for
        // two points and throw.
        if (kotlin.collections.CollectionsKt.toSet(xValues).size() != pointList.size()) {
            throw new IllegalArgumentException("All x-coordinates of the points must be unique.");
        }
        int size = pointList.size();
        ArrayList nodes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pointList, 10));
        Iterator nodeIterator = pointList.iterator();
        while (nodeIterator.hasNext()) {
            nodes.add(Double.valueOf(((Number) ((kotlin.Pair) nodeIterator.next()).getFirst()).doubleValue()));
        }
        this.second = nodes;
        // Only the lower triangle is filled: entry [row][column] is the divided difference over
        // the x values from row-column through row, built from column 0 (the y values) one column
        // at a time, since each column reads only the previous one.
        double[][] table = new double[size][];
        int diagonal = 0;
        for (int row = 0; row < size; row++) {
            table[row] = new double[size];
        }
        for (int row = 0; row < size; row++) {
            table[row][0] = ((Number) ((kotlin.Pair) pointList.get(row)).getSecond()).doubleValue();
        }
        // Example with points (0,1), (1,3), (2,7): column 0 is 1, 3, 7; column 1 is (3-1)/(1-0)=2
        // and (7-3)/(2-1)=4; column 2 is (4-2)/(2-0)=1.
        for (int column = 1; column < size; column++) {
            for (int row = column; row < size; row++) {
                table[row][column] = (table[row][column - 1] - table[row - 1][column - 1]) / (((Number) ((ArrayList) this.second).get(row)).doubleValue() - ((Number) ((ArrayList) this.second).get(row - column)).doubleValue());
            }
        }
        ArrayList coefficients = new ArrayList(size);
        // For that example the diagonal gives 1, 2, 1, so the curve is 1 + 2x + x(x-1), which
        // gives 7 at x=2.
        while (diagonal < size) {
            coefficients.add(Double.valueOf(table[diagonal][diagonal]));
            diagonal++;
        }
        this.first = coefficients;
    }

    /**
     * Walks a y0.D_2 tree depth first, returning at once when V is zero or negative, which also
     * skips that node's descendants. A node whose M.d is y0.z_2.Idle and that passes the o, p, W
     * and H checks has its modifier nodes carrying bit 256 visited, with N called on each y0.l_2
     * among them; every node that is not skipped then has U cleared and its children from w
     * visited.
     */
    public static void refreshNodeTree(y0.D_2 node) {
        if (node.V <= 0) {
            return;
        }
        y0.z_2 layoutState = node.M.d;
        y0.z_2 idleState = y0.z_2.Idle;
        if (layoutState == idleState && !node.o() && !node.p() && !node.W && node.H()) {
            d0.m modifierNode = node.L.f;
            // The walk along n runs only while the current node's l mask has bit 256, checked
            // before starting and after each node; the k mask decides whether that node itself is
            // visited.
            if ((modifierNode.l & 256) != 0) {
                while (modifierNode != null) {
                    if ((modifierNode.k & 256) != 0) {
                        d0.m current = modifierNode;
                        T.e_2 pending = null;
                        while (current != null) {
                            if (current instanceof y0.l_2) {
                                y0.l_2 target = (y0.l_2) current;
                                target.N(y0.j_2.r(target, 256));
                            } else if ((current.k & 256) != 0 && (current instanceof y0.i)) {
                                d0.m child = ((y0.i) current).x;
                                int matches = 0;
                                while (child != null) {
                                    if ((child.k & 256) != 0) {
                                        matches++;
                                        // A single matching child just replaces current, and the
                                        // continue resumes the inner loop with it. On a second
                                        // match the first one, still held in current, goes into
                                        // pending and current is cleared, so with several matches
                                        // all of them sit in pending, created with room for 16.
                                        if (matches == 1) {
                                            current = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new T.e_2(new d0.m[16]);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(child);
                                        }
                                    }
                                    child = child.n;
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // After a y0.l_2, a non-matching node, or a y0.i with zero or several
                            // matches, the next node comes from y0.j_2.e(pending).
                            current = y0.j_2.e(pending);
                        }
                    }
                    if ((modifierNode.l & 256) == 0) {
                        break;
                    } else {
                        modifierNode = modifierNode.n;
                    }
                }
            }
        }
        // U is cleared whether or not the modifier walk ran.
        node.U = false;
        T.e_2 children = node.w();
        Object[] items = children.i_2;
        int count = children.k;
        for (int index = 0; index < count; index++) {
            refreshNodeTree((y0.D_2) items[index]);
        }
    }

    /**
     * this(29) first puts R.b_2.m(FALSE) in first; second then receives R.b_2.m(value).
     */
    public TypedHolder(Object value) {
        this(29);
        this.second = R.b_2.m(value);
        R.b_2.m(value);
    }

    /**
     * Colors and stops are parallel lists whose length comes from colors, so stops needs at least
     * as many elements; extra stops are ignored, and a null element fails on unboxing.
     */
    public TypedHolder(ArrayList colors, ArrayList stops) {
        this.kind = 5;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.first)[index] = (Integer) colors.get(index);
            ((float[]) this.second)[index] = (Float) stops.get(index);
        }
    }

    /**
     * Two colors spread over the whole 0 to 1 range.
     */
    public TypedHolder(int startColor, int endColor) {
        this.kind = 5;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * The lower bound goes in first and the upper in second, each converted by l1.b_2.c; toString
     * prints them in that order.
     */
    public TypedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 21;
        this.first = l1.b_2.c(bounds.getLowerBound());
        this.second = l1.b_2.c(bounds.getUpperBound());
    }

    /**
     * Three colors with the center one at the midpoint 0.5.
     */
    public TypedHolder(int startColor, int centerColor, int endColor) {
        this.kind = 5;
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Keeps the CardView in second for setCardPadding.
     */
    public TypedHolder(CardView cardView) {
        this.kind = 22;
        this.second = cardView;
    }

    /**
     * Fills the slots by kind: 9 gets the list head l2.c_2(null) plus the key index used by put,
     * get, evictOldest and toString; 10 gets the lock map and the m2.c_2 pool read by releaseLock;
     * 11 gets an E2.m built with 1000L and an F2.c_2 pool used by computeDigestKey; 12 leaves both
     * slots null; 27 gets a T.e_2 over 16 slots; 29 gets R.b_2.m(FALSE); any other kind gets two
     * empty HashMaps.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.first = new l2.c_2(null);
                this.second = new HashMap();
                return;
            case 10:
                this.first = new HashMap();
                this.second = new m2.c_2(0);
                return;
            case 11:
                this.first = new E2.m(1000L);
                this.second = F2.c_2.a(10, new i3.b_2(11));
                return;
            case 12:
                return;
            case 27:
                this.first = new T.e_2(new y0.D_2[16]);
                return;
            case 29:
                this.first = R.b_2.m(Boolean.FALSE);
                return;
            default:
                this.first = new HashMap();
                this.second = new HashMap();
                return;
        }
    }

    public TypedHolder(x2.j_2 source) {
        this.kind = 25;
        this.first = new HashMap();
        this.second = source;
    }

    /**
     * getSplashContainer creates the lazy container on first use, so calling this before
     * attachSplashScreen builds the view and then finds no parent; a container whose parent is not
     * a ViewGroup is left in place.
     */
    public void removeFromParent() {
        ViewParent parent = getSplashContainer().getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(getSplashContainer());
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception leave a method that
     * declares none; the throwable is thrown unchanged, and the return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both outcomes run on the executor in second: status 0 hands result.a to the dispatcher in
     * first through K2.e_2, and any other status hands over the status code through F1.h_2.
     */
    public void notifyResult(q1.f_2 result) {
        int status = result.b;
        q1.j_2 executor = (q1.j_2) this.second;
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
        if (status == 0) {
            executor.execute(new K2.e_2(callbackDispatcher, 3, result.a));
        } else {
            executor.execute(new F1.h_2(status, 2, callbackDispatcher));
        }
    }

    /**
     * The index in second maps each key to a single list entry that holds every value put under
     * it.
     */
    public void put(l2.h_2 key, Object value) {
        HashMap entries = (HashMap) this.second;
        l2.c_2 entry = (l2.c_2) entries.get(key);
        // A new entry is linked just before the head, the end where evictOldest starts, so a key
        // get has never moved is reached before any key get has moved.
        if (entry == null) {
            entry = new l2.c_2(key);
            entry.d = entry;
            l2.c_2 head = (l2.c_2) this.first;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            entries.put(key, entry);
        } else {
            // For a known key the stored entry is used, and a() is called on the passed key.
            key.a();
        }
        // The values list is created lazily, so a fresh entry has none until its first put.
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(value);
    }

    /**
     * Removes and returns the most recently put value for the key, so after put(k, A) and put(k,
     * B) calls return B, then A, then null. Every call, even one that finds nothing, moves the
     * entry next to the head on the side evictOldest reaches last.
     */
    public Object get(l2.h_2 key) {
        HashMap entries = (HashMap) this.second;
        l2.c_2 entry = (l2.c_2) entries.get(key);
        // An unknown key gets an empty entry registered in the index, so the call returns null but
        // leaves the key indexed.
        if (entry == null) {
            entry = new l2.c_2(key);
            entries.put(key, entry);
        } else {
            key.a();
        }
        // Unlink the entry and move it right after the head.
        l2.c_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        l2.c_2 head = (l2.c_2) this.first;
        entry.d = head;
        entry.c = head.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            return entry.b.remove(size - 1);
        }
        return null;
    }

    @Override
    public String toString() {
        // Kind 9 lists entries from the head along c as {key:count} and removes the trailing
        // comma, so an empty map prints GroupedLinkedMap(  ); kinds 21 and 28 print their two
        // slots; any other kind uses Object.toString.
        switch (this.kind) {
            case 9:
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                l2.c_2 head = (l2.c_2) this.first;
                l2.c_2 entry = head.c;
                boolean hasEntries = false;
                while (true) {
                    if (entry.equals(head)) {
                        break;
                    }
                    hasEntries = true;
                    builder.append('{');
                    builder.append(entry.a);
                    builder.append(':');
                    ArrayList values = entry.b;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    entry = entry.c;
                }
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            case 21:
                return "Bounds{lower=" + ((l1.b_2) this.first) + " upper=" + ((l1.b_2) this.second) + "}";
            case 28:
                return "AnimationResult(endReason=" + ((z.h_2) this.second) + ", endState=" + ((z.k_2) this.first) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Looks up the icon inside the lazily created splash container; checkNotNullExpressionValue
     * throws if the layout has no such view.
     */
    public View getSplashIcon() {
        View iconView = getSplashContainer().findViewById(aman.lyricify.R.id.splashscreen_icon_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "splashScreenView.findVie\u2026d.splashscreen_icon_view)");
        return iconView;
    }

    /**
     * Checks the cache first: the E2.m in first is consulted under its own monitor, and a hit
     * skips hashing. On a miss a container is borrowed from the pool in second, the key writes
     * itself into the container's digest i, and the digest bytes become hex text; the finally
     * returns the container to the pool even when hashing throws.
     */
    public String computeDigestKey(i2.f_2 key) {
        String safeKey;
        synchronized ((E2.m) this.first) {
            safeKey = (String) ((E2.m) this.first).a(key);
        }
        if (safeKey == null) {
            m2.g_2 container = (m2.g_2) ((F2.c_2) this.second).h();
            try {
                key.a(container.i);
                byte[] digest = container.i.digest();
                char[] hexChars = E2.q_2.b;
                // E2.q_2.b is a shared static buffer, so its monitor guards both the fill and the
                // copy into a String. Each byte yields two characters, high nibble first, looked
                // up in E2.q_2.a; the byte 0x3C uses entries 3 and 12.
                synchronized (hexChars) {
                    for (int index = 0; index < digest.length; index++) {
                        byte value = digest[index];
                        int position = index * 2;
                        char[] hexDigits = E2.q_2.a;
                        hexChars[position] = hexDigits[(value & 255) >>> 4];
                        hexChars[position + 1] = hexDigits[value & 15];
                    }
                    safeKey = new String(hexChars);
                }
            } finally {
                ((F2.c_2) this.second).W(container);
            }
        }
        // The result is stored again on cache hits as well, under the cache's monitor.
        synchronized ((E2.m) this.first) {
            ((E2.m) this.first).d(key, safeKey);
        }
        return safeKey;
    }

    /**
     * Releases one holder of the lock registered for safeKey; the count and the map change under
     * this object's monitor, while the unlock happens after leaving it. With two holders, the
     * first release drops the count to 1 and keeps the lock mapped; the second drops it to 0,
     * removes it and offers it to the pool.
     */
    public void releaseLock(String safeKey) {
        m2.b_2 lock;
        synchronized (this) {
            lock = (m2.b_2) ((HashMap) this.first).get(safeKey);
            E2.h_2.c(lock, "Argument must not be null");
            int holders = lock.b;
            // A count below 1 means more releases than acquisitions for this key, which ends in
            // IllegalStateException.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.b);
            }
            int remaining = holders - 1;
            lock.b = remaining;
            if (remaining == 0) {
                m2.b_2 removedLock = (m2.b_2) ((HashMap) this.first).remove(safeKey);
                // The removed lock must be the same one just decremented; any other object under
                // that key also ends in IllegalStateException.
                if (!removedLock.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removedLock + ", safeKey: " + safeKey);
                }
                m2.c_2 lockPool = (m2.c_2) this.second;
                synchronized (lockPool.a) {
                    // The pool keeps at most 10 spare locks; a lock freed beyond that is dropped.
                    if (lockPool.a.size() < 10) {
                        lockPool.a.offer(removedLock);
                    }
                }
            }
        }
        lock.a.unlock();
    }

    /**
     * Stores the requested padding in cardView.l and passes CardView.a each side of cardView.k
     * plus that padding; left 8 with k.left 4 gives 12.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        cardView.l.set(left, top, right, bottom);
        Rect rect = cardView.k;
        CardView.a(cardView, rect.left + left, rect.top + top, rect.right + right, rect.bottom + bottom);
    }

    /**
     * Adds the lazily created splash container to the root view of the activity's content view;
     * removeFromParent undoes this. Nothing is added when the root is not a ViewGroup.
     */
    public void attachSplashScreen() {
        View rootView = ((ViewGroup) ((MainActivity) this.first).findViewById(android.R.id.content)).getRootView();
        ViewGroup viewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (viewGroup != null) {
            viewGroup.addView((ViewGroup) ((kotlin.Lazy) this.second).getValue());
        }
    }

    /**
     * Kind 0 reads a playlist response and gives the consumer in first an address or null; any
     * other kind forwards the response to the page through the NetworkBridge in first, with the
     * string in second as the first script argument.
     */
    @Override
    public void g(B4.y_2 response) throws IOException {
        switch (this.kind) {
            case 0: {
                Consumer callback = (Consumer) this.first;
                // When response.b() is false the response is closed and the consumer gets null,
                // the same as for a request failure in j.
                if (!response.b()) {
                    response.close();
                    callback.accept(null);
                    return;
                }
                // Picks the first .mp4 segment referenced by the playlist.
                String[] lines = response.o.e().split("\n");
                String segment = null;
                for (int index = 0; index < lines.length; index++) {
                    String line = lines[index];
                    // A line not starting with # that mentions .mp4 is taken whole after trimming.
                    if (line.contains(".mp4") && !line.startsWith("#")) {
                        segment = line.trim();
                        break;
                    }
                    // Lines starting with # count only through a quoted URI attribute:
                    // URI="init.mp4" yields init.mp4. The search stops at the first such line even
                    // when its closing quote is missing, which leaves segment null.
                    if (line.contains("URI=\"") && line.contains(".mp4")) {
                        int start = line.indexOf("URI=\"") + 5;
                        int end = line.indexOf("\"", start);
                        if (end > start) {
                            segment = line.substring(start, end);
                        }
                        break;
                    }
                }
                if (segment != null) {
                    String playlistUrl = (String) this.second;
                    // A relative segment is resolved against the playlist URL up to its last '/'.
                    // "x/list.m3u8" with "s.mp4" gives "x/s.mp4"; with no '/', or a segment that
                    // is a full address, the segment is passed alone.
                    callback.accept(segment.contains("://") ? segment : playlistUrl.substring(0, playlistUrl.lastIndexOf("/") + 1) + segment);
                    return;
                }
                // No matching line also gives null.
                callback.accept(null);
                return;
            }
            default: {
                B4.A_2 body = response.o;
                Object[] args = new Object[3];
                // A missing body is sent as an empty string. The text goes through e.NetworkBridge.escapeJs before
                // being placed inside the quoted script argument.
                String text = body != null ? body.e() : "";
                e.NetworkBridge bridge = (e.NetworkBridge) this.first;
                String escaped = e.NetworkBridge.escapeJs(bridge, text);
                // The format fills in the string in second, the numeric status code and the
                // escaped body, in that order.
                Integer code = response.l;
                args[0] = (String) this.second;
                args[1] = code;
                args[2] = escaped;
                bridge.page.runScript(String.format("window.handleNativeResponse('%s', true, %d, '%s')", args));
                // The response is closed only after its body has been read and the script has been
                // sent.
                response.close();
                return;
            }
        }
    }

    @Override
    public void j(IOException failure) {
        // A failure gives the kind 0 consumer null; other kinds log it and report it to the page
        // with success false, status 0 and the escaped exception message as text.
        switch (this.kind) {
            case 0:
                ((Consumer) this.first).accept(null);
                return;
            default: {
                Log.e("YouLyNet", "Req Failed: " + failure.getMessage());
                String message = failure.getMessage();
                e.NetworkBridge bridge = (e.NetworkBridge) this.first;
                String escaped = e.NetworkBridge.escapeJs(bridge, message);
                bridge.page.runScript("window.handleNativeResponse('" + (String) this.second + "', false, 0, '" + escaped + "')");
                return;
            }
        }
    }

    @Override
    public void s() {
        // Under the stream's monitor, sets its field k to the length of its array i.
        r2.z_2 stream = (r2.z_2) this.first;
        synchronized (stream) {
            stream.k = stream.i.length;
        }
    }

    public boolean prepareActionMode(p.a_2 actionMode, q.l_2 menuBuilder) {
        ViewGroup viewGroup = ((appsupport.ActivityDelegate) this.second).I;
        WeakHashMap views = u1.M_2.a;
        u1.C_2.c(viewGroup);
        B3.e_2 wrapper = (B3.e_2) this.first;
        p.e_2 wrappedMode = wrapper.k(actionMode);
        w.P_2 menus = (w.P_2) wrapper.l;
        Menu menu = (Menu) menus.get(menuBuilder);
        if (menu == null) {
            Context context = (Context) wrapper.j;
            menu = new q.A_2(context, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return ((ActionMode.Callback) wrapper.i_2).onPrepareActionMode(wrappedMode, menu);
    }

    /**
     * API 33 and later check READ_MEDIA_AUDIO, older versions READ_EXTERNAL_STORAGE; only a result
     * of 0 counts as granted.
     */
    public boolean hasAudioPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            return i1.a_2.a((MainActivity) this.first, "android.permission.READ_MEDIA_AUDIO") == 0;
        }
        return i1.a_2.a((MainActivity) this.first, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Forwards the destroy to the framework callback, then resets the delegate: F is removed from
     * the decor view when E is set, and when D is set any animation in G is stopped through b
     * before a new one on D, with target 0, takes its place in G with an l.o_2 listener. C is
     * cleared before u1.C_2.c and delegate.I() run.
     */
    public void finishActionMode(p.a_2 actionMode) {
        B3.e_2 wrapper = (B3.e_2) this.first;
        p.e_2 wrappedMode = wrapper.k(actionMode);
        ((ActionMode.Callback) wrapper.i_2).onDestroyActionMode(wrappedMode);
        appsupport.ActivityDelegate delegate = (appsupport.ActivityDelegate) this.second;
        if (delegate.E != null) {
            delegate.t.getDecorView().removeCallbacks(delegate.F);
        }
        if (delegate.D != null) {
            u1.P_2 runningAnimation = delegate.G;
            if (runningAnimation != null) {
                runningAnimation.b();
            }
            u1.P_2 fadeOut = u1.M_2.a(delegate.D);
            fadeOut.a(0.0f);
            delegate.G = fadeOut;
            fadeOut.d(new l.o_2(2, this));
        }
        delegate.C = null;
        ViewGroup viewGroup = delegate.I;
        WeakHashMap views = u1.M_2.a;
        u1.C_2.c(viewGroup);
        delegate.I();
    }

    @Override
    public int f(i2.i options) {
        // Returns 2 whatever the options.
        return 2;
    }

    /**
     * Kind 16 adds the lazy value from DispatchLambda kind 8, which getSplashContainer,
     * attachSplashScreen and removeFromParent read from second; any other kind stores only the
     * activity.
     */
    public TypedHolder(MainActivity mainActivity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.first = mainActivity;
                this.second = kotlin.LazyKt.lazy(new app.http.DispatchLambda(8, this));
                break;
            default:
                this.first = mainActivity;
                break;
        }
    }

    /**
     * The activity a kind-16 holder (MainActivity's splash view) was made for; DispatchLambda
     * kind 8 inflates the splash layout with it.
     */
    public Object getContext() {
        // Returns first whatever the kind.
        return first;
    }

    @Override
    public boolean k(Object resource, File file, i2.i options) {
        // Takes the Bitmap out of the BitmapDrawable the resource holds, pairs it with the pool in
        // first as an r2.d_2, and lets the encoder in second write it to the file, returning that
        // encoder's result.
        r2.d_2 bitmapResource = new r2.d_2(((BitmapDrawable) ((k2.y_2) resource).get()).getBitmap(), (l2.a_2) this.first);
        return ((r2.b_2) this.second).k(bitmapResource, file, options);
    }

    /**
     * Walks from the head along d, the end where put adds new keys. The first entry that still has
     * a value gives up its last one, which is returned; each empty entry met on the way is
     * unlinked, dropped from the index and has a() called on its key. Returns null after coming
     * back round to the head.
     */
    public Object evictOldest() {
        l2.c_2 head = (l2.c_2) this.first;
        l2.c_2 entry = head.d;
        while (!entry.equals(head)) {
            ArrayList values = entry.b;
            int size = values != null ? values.size() : 0;
            Object removed = size > 0 ? entry.b.remove(size - 1) : null;
            if (removed != null) {
                return removed;
            }
            entry.d.c = entry.c;
            entry.c.d = entry.d;
            ((HashMap) this.second).remove(entry.a);
            entry.a.a();
            // An unlinked entry's d still points at its predecessor, so the walk can go on from
            // it.
            entry = entry.d;
        }
        return null;
    }

    /**
     * Reports only failures from the load the generator is still running; the reference comparison
     * with n drops late callbacks. The report goes to the generator's callback j with its key o,
     * the exception, the fetcher and fetcher.c().
     */
    @Override
    public void i(Exception exception) {
        k2.B_2 generator = (k2.B_2) this.second;
        o2.p_2 loadData = (o2.p_2) this.first;
        o2.p_2 activeLoadData = generator.n;
        if (activeLoadData == null || activeLoadData != loadData) {
            return;
        }
        k2.B_2 currentGenerator = (k2.B_2) this.second;
        o2.p_2 currentLoadData = (o2.p_2) this.first;
        k2.j_2 callback = currentGenerator.j;
        k2.e_2 originalKey = currentGenerator.o;
        com.bumptech.glide.load.data.d_2 fetcher = currentLoadData.c;
        callback.b(originalKey, exception, fetcher, fetcher.c());
    }

    @Override
    public void h(Bitmap bitmap, l2.a_2 bitmapPool) {
        // If the E2.f_2 in second holds an IOException in j, a non-null bitmap goes back to
        // bitmapPool through l before that exception is thrown; rethrow is needed because this
        // method declares no IOException.
        try {
            IOException decodeError = ((E2.f_2) this.second).j;
            if (decodeError != null) {
                if (bitmap != null) {
                    bitmapPool.l(bitmap);
                }
                throw decodeError;
            }
        } catch (IOException ioException) {
            throw rethrow(ioException);
        }
    }

    /**
     * Uses the same staleness check as i. Data is handed straight to callback c, with the source
     * key and the generator's key o, when it is null or the cache strategy's a() rejects
     * fetcher.c(); otherwise it is kept in the generator's m and j.l(2) is called.
     */
    @Override
    public void m(Object data) {
        k2.B_2 generator = (k2.B_2) this.second;
        o2.p_2 loadData = (o2.p_2) this.first;
        o2.p_2 activeLoadData = generator.n;
        if (activeLoadData == null || activeLoadData != loadData) {
            return;
        }
        k2.B_2 currentGenerator = (k2.B_2) this.second;
        o2.p_2 currentLoadData = (o2.p_2) this.first;
        k2.l_2 cacheStrategy = currentGenerator.i.p;
        if (data == null || !cacheStrategy.a(currentLoadData.c.c())) {
            k2.j_2 callback = currentGenerator.j;
            i2.f_2 sourceKey = currentLoadData.a;
            com.bumptech.glide.load.data.d_2 fetcher = currentLoadData.c;
            callback.c(sourceKey, data, fetcher, fetcher.c(), currentGenerator.o);
            return;
        }
        currentGenerator.m = data;
        currentGenerator.j.l(2);
    }

    /**
     * Only dereferences the activity in second: it throws NullPointerException when second is null
     * and otherwise has no effect.
     */
    @Override
    public void onFinished() {
        ((YoulyPlayerActivity) this.second).getClass();
    }

    /**
     * Passes the songs on to the listener in first unchanged.
     */
    @Override
    public void onSongs(ArrayList songs) {
        ((SongsListener) this.first).onSongs(songs);
    }

    /**
     * Posts to the activity's UI thread an ArtworkUiUpdate of kind 6 carrying this holder, the
     * result and the Bitmap in first.
     */
    @Override
    public void onResult(TrackInfo resultRecord) {
        ((YoulyPlayerActivity) this.second).runOnUiThread(new app.artwork.ArtworkUiUpdate(this, resultRecord, (Bitmap) this.first, 6));
    }

    public ViewGroup getSplashContainer() {
        return (ViewGroup) ((kotlin.Lazy) this.second).getValue();
    }

    /**
     * Prints the incoming message, but the listener in first receives the string stored in second.
     */
    @Override
    public void onError(String message) {
        System.out.println("Fallback also failed: " + message);
        ((SongsListener) this.first).onError((String) this.second);
    }

    /**
     * Only dereferences the activity in second, so it throws when second is null and otherwise
     * does nothing.
     */
    @Override
    public void onMessage(String message) {
        ((YoulyPlayerActivity) this.second).getClass();
    }

    // Evaluates the Newton interpolation polynomial at the given x.
    @Override
    public float b(float x) {
        // Evaluates by nested multiplication from the last coefficient down, result = c[i] + (x -
        // x[i]) * result. With coefficients 1, 2, 1 and nodes 0, 1, 2, x = 3 gives 1, then 2 + 2*1
        // = 4, then 1 + 3*4 = 13. At least one point is needed, since an empty list makes get(size
        // - 1) throw; the work is done in double and cast to float at the end.
        int size = ((ArrayList) this.second).size();
        ArrayList coefficients = (ArrayList) this.first;
        Object coefficient = coefficients.get(size - 1);
        double result = ((Number) coefficient).doubleValue();
        for (int index = ((ArrayList) this.second).size() - 2; -1 < index; index--) {
            double term = (x - ((Number) ((ArrayList) this.second).get(index)).doubleValue()) * result;
            coefficient = coefficients.get(index);
            result = ((Number) coefficient).doubleValue() + term;
        }
        return (float) result;
    }

    @Override
    public Object w(o4.f_2 collector, kotlin.coroutines.Continuation continuation) {
        // Collects the flow in first through an o4.c_2 that combines the collector, the function
        // in second and a fresh ObjectRef made for this call.
        kotlin.jvm.internal.Ref.ObjectRef reference = new kotlin.jvm.internal.Ref.ObjectRef();
        o4.c_2 wrappedCollector = new o4.c_2(reference, collector, (kotlin.jvm.functions.Function2) this.second);
        Object result = ((kotlinx.coroutines.flow.Flow) this.first).collect(wrappedCollector, continuation);
        // The suspension marker is passed back unchanged; any other result becomes kotlin.Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
