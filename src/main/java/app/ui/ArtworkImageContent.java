/*
 * Builds the karaoke lyrics view inside a composable content lambda. g takes the composer and a
 * change mask, then prepares two text styles, a modifier and three remembered function objects. It
 * passes them, with the held list state, the lyric result and a colour, to KaraokeLyricsView.show.
 * Each remembered object is read back with K() and rebuilt only when it equals the R.n.a sentinel;
 * the up-click handler is also rebuilt when h reports that the view model changed. Each V(...)
 * call is closed by p(false) before the next group opens, so the two must stay paired.
 */
package app.ui;

public final class ArtworkImageContent implements Z3.e_2 {
    public final L0.p_2 colors;
    public final H.w_2 artworkState;
    public final model.LyricResult loader;
    public final SeekToLine viewModel;
    public final R.j0_2 placeholder;

    public ArtworkImageContent(L0.p_2 colorsCompat, H.w_2 artworkState, model.LyricResult loader, SeekToLine viewModel, R.j0_2 targetState) {
        this.colors = colorsCompat;
        this.artworkState = artworkState;
        this.loader = loader;
        this.viewModel = viewModel;
        this.placeholder = targetState;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        R.t_2 composerState = (R.t_2) composer;
        // When the low two bits of the change mask equal 2 and z() is true, only Q() runs and none
        // of the content below is built.
        if ((((Number) changed).intValue() & 3) == 2 && composerState.z()) {
            composerState.Q();
        } else {
            long color = this.placeholder.g();
            long fontSize = K1.I_2.o(35);
            L0.k_2 isBold = L0.k_2.m;
            long textColor = k0.m.c;
            L0.p_2 composeColors = this.colors;
            I0.J_2 textStyle = new I0.J_2(textColor, fontSize, isBold, composeColors, 16777176);
            long subFontSize = K1.I_2.o(20);
            L0.k_2 subIsBold = L0.k_2.l;
            // The secondary style passes the title colour through k0.m.a with 0.6f and uses size
            // 20 and weight L0.k_2.l. Both styles share the same colors object.
            long subTextColor = k0.m.a(textColor, 0.6f);
            I0.J_2 subTextStyle = new I0.J_2(subTextColor, subFontSize, subIsBold, composeColors, 16777176);
            d0.n fillModifier = androidx.compose.foundation.layout.b_2.b(d0.k_2.a, 0, 100);
            composerState.V(1903408236);
            Object rotationFn = composerState.K();
            R.Y_2 empty = R.n.a;
            if (rotationFn == empty) {
                rotationFn = new I0.LyricsLambda(5);
                composerState.f0(rotationFn);
            }
            Z3.c_2 rotationReceiver = (Z3.c_2) rotationFn;
            composerState.p(false);
            d0.n graphicsModifier = androidx.compose.ui.graphics.a_2.a(fillModifier, rotationReceiver);
            composerState.V(1903375938);
            SeekToLine vm = this.viewModel;
            boolean changedVm = composerState.h(vm);
            Object upClick = composerState.K();
            if (changedVm || upClick == empty) {
                upClick = new C.s0_2(15, vm);
                composerState.f0(upClick);
            }
            Z3.c_2 upClickReceiver = (Z3.c_2) upClick;
            composerState.p(false);
            composerState.V(1903380247);
            Object downClick = composerState.K();
            if (downClick == empty) {
                downClick = new I0.LyricsLambda(6);
                composerState.f0(downClick);
            }
            Z3.c_2 downClickReceiver = (Z3.c_2) downClick;
            composerState.p(false);
            app.lyrics.KaraokeLyricsView.show((lazy.LazyListState) this.artworkState, this.loader, color, upClickReceiver, downClickReceiver, graphicsModifier, textStyle, subTextStyle, 0L, null, null, 0, composerState, 221184);
        }
        return kotlin.Unit.INSTANCE;
    }
}
