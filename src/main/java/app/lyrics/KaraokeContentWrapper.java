/*
 * Captures the arguments of one KaraokeLine.KaraokeContent call, so the composer can run that call
 * again with a fresh Composer, and returns Unit.
 */
package app.lyrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import functions.Receiver;
import karaoke.KaraokeLine;
import model.ParsedLine;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.Composer;
import I0.TextStyle;
import ui.Modifier;

/**
 * Re-runs KaraokeLine.KaraokeContent with the line, callbacks, styles and flags captured at
 * construction.
 */
public final class KaraokeContentWrapper implements Function2 {

    public final ParsedLine line;

    public final Receiver onTap;

    public final Receiver onLongPress;

    public final int lineIndex;

    public final Modifier modifier;

    /**
     * A long passed unchanged as the sixth argument of KaraokeContent.
     */
    public final long seekPosition;

    public final TextStyle activeStyle;

    public final TextStyle inactiveStyle;

    /**
     * Passed as the ninth argument. The separate changed mask sent after the Composer is always
     * updateChangedFlags(1) and is not derived from this value.
     */
    public final int flags;

    public KaraokeContentWrapper(ParsedLine parsedLine, Receiver receiver, Receiver receiver2, int i, Modifier modifier, long j, TextStyle textStyle, TextStyle textStyle2, int i2, int i3) {
        this.line = parsedLine;
        this.onTap = receiver;
        this.onLongPress = receiver2;
        this.lineIndex = i;
        this.modifier = modifier;
        this.seekPosition = j;
        this.activeStyle = textStyle;
        this.inactiveStyle = textStyle2;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast. The line, the two receivers, the index, the modifier,
        // the position and both styles are passed exactly as captured.
        KaraokeLine.KaraokeContent(this.line, this.onTap, this.onLongPress, this.lineIndex, this.modifier, this.seekPosition, this.activeStyle, this.inactiveStyle, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
