// Stand-in for androidx.compose.ui.graphics.GraphicsLayerScope (Jetpack Compose, not served here),
// with the setter names the app's layer blocks call. As the app uses them, setCompositingStrategy
// receives the layer's blend mode (a drawscope.BlendMode int) and setLayerMode(1) asks for an
// offscreen layer (Compose's CompositingStrategy.Offscreen).
package graphics;

public class Transform {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float translationX;
    public float translationY;
    public float rotationZ;
    public long transformOrigin = TransformOrigins.Center;
    public int compositingStrategy = drawscope.BlendMode.SrcOver;
    public int layerMode;
    public androidx.compose.ui.graphics.Shape shape;
    public boolean clip;

    public void setScaleX(float v) {
        scaleX = v;
    }

    public void setScaleY(float v) {
        scaleY = v;
    }

    public void setAlpha(float v) {
        alpha = v;
    }

    public void setTransformOrigin(long origin) {
        transformOrigin = origin;
    }

    public void setCompositingStrategy(int blendMode) {
        compositingStrategy = blendMode;
    }

    public void setLayerMode(int mode) {
        layerMode = mode;
    }

    public void setClip(boolean c) {
        clip = c;
    }
}
