// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapEncoder (Glide, not served here):
// writes the resource's bitmap to the file, PNG when it has alpha, else JPEG at quality 90.
package r2;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class b_2 implements i2.l_2 {
    @Override
    public boolean k(Object resource, File file, i2.i options) {
        Bitmap bitmap = (Bitmap) ((k2.y_2) resource).get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int f(i2.i options) {
        return 2;
    }
}
