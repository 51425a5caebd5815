// Stand-in for androidx.compose.ui.text.TextStyleKt.resolveDefaults (Jetpack Compose, not served here):
// fills what the style leaves unspecified (black, 14sp, normal weight).
package typography;

public final class TypeStyles {
    public static TypeStyle resolve(TypeStyle style, metrics.Direction direction) {
        I0.TextStyle defaults = new I0.TextStyle(k0.Color.Black, unit.TextUnits.pack(unit.TextUnits.SP, 14f), L0.k_2.Normal, L0.p_2.Default, unit.TextUnits.Unspecified);
        return new TypeStyle(defaults.merge(style));
    }
}
