// Stand-in for com.google.android.material.shape.ShapePath (Material Components, not served here),
// short name g3.v_2: a path piece drawn in its own coordinates. a = start y (x starts at 0), b/c = end
// point, e = end shadow angle, g = shadow operations; d() = reset, c() = lineTo, b() = applyToPath,
// a() = addConnectingShadowIfNecessary.
package g3;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class v_2 {
    public float a;
    public float b;
    public float c;
    public float e;
    public float shadowAngle;
    public final ArrayList<float[]> operations = new ArrayList<>();
    public final ArrayList<float[]> g = new ArrayList<>();

    public v_2() {
        d(0.0f, 270.0f, 0.0f);
    }

    public void d(float startX, float shadowStartAngle, float startY) {
        a = startY;
        b = startX;
        c = startY;
        shadowAngle = shadowStartAngle;
        e = shadowStartAngle;
        operations.clear();
        g.clear();
    }

    public void c(float x, float y) {
        operations.add(new float[]{0, x, y});
        a(angleTo(x, y));
        e = shadowAngle;
        b = x;
        c = y;
    }

    /** An arc of the oval in (left, top, right, bottom), from startAngle through sweepAngle degrees. */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        operations.add(new float[]{1, left, top, right, bottom, startAngle, sweepAngle});
        a(startAngle + 90.0f);
        float cx = (left + right) / 2.0f;
        float cy = (top + bottom) / 2.0f;
        double end = Math.toRadians(startAngle + sweepAngle);
        b = cx + (right - left) / 2.0f * (float) Math.cos(end);
        c = cy + (bottom - top) / 2.0f * (float) Math.sin(end);
        shadowAngle = (startAngle + sweepAngle + 90.0f + 360.0f) % 360.0f;
        e = shadowAngle;
    }

    public void a(float angle) {
        if (shadowAngle != angle) {
            g.add(new float[]{b, c, shadowAngle, angle});
            shadowAngle = angle;
        }
    }

    public void b(Matrix transform, Path path) {
        for (float[] op : operations) {
            if (op[0] == 0) {
                float[] to = {op[1], op[2]};
                transform.mapPoints(to);
                path.lineTo(to[0], to[1]);
            } else {
                path.arcTo(transformedOval(transform, op), op[5] + rotation(transform), op[6], false);
            }
        }
    }

    private float angleTo(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - c, x - b)) + 90.0f;
    }

    private static RectF transformedOval(Matrix transform, float[] op) {
        RectF oval = new RectF(op[1], op[2], op[3], op[4]);
        transform.mapRect(oval);
        return oval;
    }

    private static float rotation(Matrix transform) {
        float[] values = new float[9];
        transform.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }
}
