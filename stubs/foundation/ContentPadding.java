// Stand-in for androidx.compose.foundation.layout.PaddingValues (Jetpack Compose, not served here):
// padding in dp around the content of a list.
package foundation;

public final class ContentPadding {
    public final float start, top, end, bottom;

    public ContentPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContentPadding)) return false;
        ContentPadding p = (ContentPadding) o;
        return p.start == start && p.top == top && p.end == end && p.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(start, top, end, bottom);
    }
}
