// Stand-in for androidx.compose.runtime.Composer (Jetpack Compose, not served here), with the member
// names the readable decompiled files call. The composer object is an R.t_2 (ComposerImpl).
package runtime;

public interface Composer {
    boolean changed(Object value);

    boolean changed(boolean value);

    boolean changed(int value);

    boolean changed(float value);

    boolean changed(long value);

    boolean changedInstance(Object value);

    boolean changedBoolean(boolean value);

    boolean changedInt(int value);

    boolean changedLong(long value);

    boolean changedFloat(float value);

    boolean shouldExecute(int parametersChanged, boolean flags);

    void skipToGroupEnd();

    Object consume(Object compositionLocal);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void startReplaceGroup(int key);

    /** end(false) = endReplaceGroup, end(true) = endNode. */
    void end(boolean node);
}
