/*
 * Coroutine block that pushes a stored playback position to a player. g makes a fresh copy bound
 * to the given continuation through i and runs that copy's body with Unit. k forwards
 * positionState's value to player.h only while enabledState holds false.
 */
package app.ui;

public final class PlaybackPositionSync extends R3.i implements Z3.e_2 {
    public final R.d0_2 enabledState;
    public final R.d0_2 positionState;
    public final R.j0_2 player;

    public PlaybackPositionSync(R.d0_2 enabledState, R.d0_2 positionState, R.j0_2 player, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.positionState = positionState;
        this.player = player;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        PlaybackPositionSync sync = (PlaybackPositionSync) i((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sync.k(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PlaybackPositionSync(this.enabledState, this.positionState, this.player, continuation);
    }

    @Override
    public final Object k(Object obj) {
        // throwOnFailure rethrows if the resumed value carries a failure, before any state is
        // read.
        kotlin.ResultKt.throwOnFailure(obj);
        if (!((Boolean) this.enabledState.getValue()).booleanValue()) {
            long longValue = ((Number) this.positionState.getValue()).longValue();
            this.player.h(longValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
