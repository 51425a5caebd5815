package effects;

import android.graphics.RenderEffect;
import android.graphics.Shader;

/**
 * Blur effects for the synced lyrics screen (API 31 and up).
 */
public final class BlurEffectFactory {
    /** Radius of the artwork behind the lyrics, in pixels. */
    public static final float BACKGROUND_RADIUS = 25f;
    /** Radius a view blurs to while it fades out during an engine switch. */
    public static final float FADE_RADIUS = 20f;

    public static RenderEffect createBackgroundBlur() {
        return RenderEffect.createBlurEffect(BACKGROUND_RADIUS, BACKGROUND_RADIUS, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createFadeBlur() {
        return RenderEffect.createBlurEffect(FADE_RADIUS, FADE_RADIUS, Shader.TileMode.CLAMP);
    }
}
