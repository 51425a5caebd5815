// Stand-in for androidx.compose.ui.text.font.FontWeight (Jetpack Compose, not served here; short name
// L0.k_2): weight 1..1000; m = Bold, l = SemiBold, as the app's callers use them.
package L0;

public final class k_2 {
    public static final k_2 Normal = new k_2(400);
    public static final k_2 l = new k_2(600);
    public static final k_2 m = new k_2(700);

    public final int weight;

    public k_2(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
