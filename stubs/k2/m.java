// Stand-in for com.bumptech.glide.load.engine.Engine (Glide, not served here); only its type is
// used, as an EngineJob's listeners.
package k2;

public final class m {
}
