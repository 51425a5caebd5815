/*
 * Turns a Receiver and a ParsedLine into a no-argument action that hands the line to the receiver
 * when invoked and returns Unit.
 */
package app.lyrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Receiver;
import model.ParsedLine;

public final class DelegatingAction implements Function0 {

    public final int type;

    public final Receiver target;

    public final ParsedLine line;

    public DelegatingAction(Receiver receiver, ParsedLine parsedLine, int i) {
        this.type = i;
        this.target = receiver;
        this.line = parsedLine;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, so the stored type does not change what happens.
        switch (this.type) {
            case 0:
                this.target.invoke(this.line);
                return unit;
            default:
                this.target.invoke(this.line);
                return unit;
        }
    }
}
