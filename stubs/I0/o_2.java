// Stand-in for androidx.compose.ui.text.ParagraphInfo (Jetpack Compose, not served here; short name
// I0.o_2): a = the paragraph, a(i) = toLocalIndex.
package I0;

public final class o_2 {
    public final a_2 a;
    public final int startIndex;
    public final int endIndex;

    public o_2(a_2 paragraph, int startIndex, int endIndex) {
        this.a = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public int a(int index) {
        return Math.max(0, Math.min(endIndex, index) - startIndex);
    }
}
