/*
 * Result callback for a drawable load: on success it casts the result to Drawable and starts it
 * when it is Animatable; a failure is ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.net.RequestError;
import app.util.ResultCallback;

public final class DrawableCallback implements ResultCallback {
    @Override
    public final void onSuccess(Object result) {
        Drawable drawable = (Drawable) result;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onFailure(RequestError error) {
    }
}
