// Stand-in for com.bumptech.glide.RequestBuilder (Glide, not served here). s/T = load(model),
// f = diskCacheStrategy, t = centerCrop, c = dontAnimate, i = skipMemoryCache(true),
// o = disallowHardwareConfig, A = dontTransform, I_3 = apply(RequestOptions), P = listener,
// O = into(ImageView), N = into(Target). The model (File or path, content/file/resource Uri or
// http(s) URL as Uri or String, Bitmap, byte[]) is read and decoded on a GlideExecutor thread and
// delivered on the main thread, first to the listener, then to the view or target. A file or Uri
// that is no image but an audio file gives its embedded picture.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Every load reads and decodes its model afresh on a pool thread, applies the transforms there and
 * posts the result to the main thread, with no memory or disk cache. RUNNING keeps only the newest
 * request for each view or target. Glide clears the earlier request at once, but a replaced
 * request here still reads and decodes in full, and only its delivery is dropped.
 */
public class m {
    private static final n2.d_2 SOURCE_EXECUTOR = new n2.d_2("source", 4);
    private static final WeakHashMap<Object, m> RUNNING = new WeakHashMap<>();
    private static Handler mainHandler;

    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private boolean centerCrop;
    private boolean dontTransform;
    private final ArrayList<BitmapTransformation> transformations = new ArrayList<>();
    private A2.f_2 listener;

    m(Context context, boolean asBitmap) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.asBitmap = asBitmap;
    }

    public m s(Object model) {
        this.model = model;
        return this;
    }

    public m T(String model) {
        return s(model);
    }

    public m f(k2.l_2 strategy) {
        // Nothing is cached on disk here: every load reads its model again.
        return this;
    }

    public m t() {
        centerCrop = true;
        return this;
    }

    public m c() {
        // Results are shown at once here, without a cross-fade.
        return this;
    }

    public m i() {
        // There is no memory cache here either.
        return this;
    }

    public m o() {
        // Bitmaps are always decoded into software memory here.
        return this;
    }

    public m A() {
        dontTransform = true;
        return this;
    }

    public m I_3(A2.g_2 options) {
        transformations.addAll(options.transformations);
        return this;
    }

    public m P(A2.f_2 listener) {
        this.listener = listener;
        return this;
    }

    public ImageView O(ImageView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width <= 0 && params != null && params.width > 0) {
            width = params.width;
        }
        if (height <= 0 && params != null && params.height > 0) {
            height = params.height;
        }
        // Glide instead waits for layout through a pre-draw listener; here the size is taken once,
        // when the call is made.
        if (width <= 0 || height <= 0) {
            // Not measured yet: bound the decode by the screen.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        start(view, width, height);
        return view;
    }

    public B2.b_2 N(B2.b_2 target, m options) {
        // The second argument is ignored and the target is never asked for its size, so width and
        // height stay 0 and the image decodes at full size; Glide asks the target through getSize.
        start(target, 0, 0);
        return target;
    }

    private void start(Object target, int width, int height) {
        m previous;
        synchronized (RUNNING) {
            previous = RUNNING.put(target, this);
        }
        if (previous != null && target instanceof B2.b_2) {
            ((B2.b_2) target).g(null);
        }
        Object model = this.model;
        SOURCE_EXECUTOR.execute(() -> {
            Object resource = null;
            k2.u_2 error = null;
            try {
                Bitmap bitmap = transform(decode(model, width, height), width, height);
                resource = asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
            } catch (k2.u_2 e) {
                error = e;
            } catch (Exception | OutOfMemoryError e) {
                error = new k2.u_2("Failed to load resource", e);
            }
            Object result = resource;
            k2.u_2 failure = error;
            main().post(() -> deliver(target, result, failure));
        });
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void deliver(Object target, Object resource, k2.u_2 error) {
        synchronized (RUNNING) {
            // A later request into the same view or target replaced this one.
            if (RUNNING.get(target) != this) {
                return;
            }
            RUNNING.remove(target);
        }
        // A failure reaches only the listener and leaves the view or target as it was, whereas
        // Glide also passes it to the target's onLoadFailed unless the listener reports it
        // handled.
        if (error != null) {
            if (listener != null) {
                listener.b(error);
            }
            return;
        }
        // The view or target gets the resource whatever the listener does, while Glide skips the
        // target when the listener reports the resource handled.
        if (listener != null) {
            listener.a(resource);
        }
        if (target instanceof ImageView) {
            if (resource instanceof Bitmap) {
                ((ImageView) target).setImageBitmap((Bitmap) resource);
            } else {
                ((ImageView) target).setImageDrawable((BitmapDrawable) resource);
            }
        } else {
            ((B2.b_2) target).a(resource);
        }
    }

    private Bitmap transform(Bitmap bitmap, int width, int height) {
        if (dontTransform) {
            return bitmap;
        }
        int outWidth = width > 0 ? width : bitmap.getWidth();
        int outHeight = height > 0 ? height : bitmap.getHeight();
        if (centerCrop) {
            bitmap = centerCrop(bitmap, outWidth, outHeight);
        }
        for (BitmapTransformation transformation : transformations) {
            bitmap = transformation.transform(bitmap, outWidth, outHeight);
        }
        return bitmap;
    }

    private static Bitmap centerCrop(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // Scale so the bitmap covers width x height, then cut the middle.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    private Bitmap decode(Object model, int width, int height) throws IOException, k2.u_2 {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        if (model instanceof String) {
            String text = (String) model;
            model = text.contains("://") ? Uri.parse(text) : new File(text);
        }
        byte[] data;
        if (model instanceof byte[]) {
            data = (byte[]) model;
        } else if (model instanceof File) {
            try (InputStream in = new FileInputStream((File) model)) {
                data = readAll(in);
            }
        } else if (model instanceof Uri) {
            data = read((Uri) model);
        } else {
            throw new k2.u_2("Failed to find any load path for model " + model);
        }
        Bitmap bitmap = decodeBytes(data, width, height);
        if (bitmap == null && (model instanceof File || model instanceof Uri)) {
            byte[] picture = embeddedPicture(model);
            if (picture != null) {
                bitmap = decodeBytes(picture, width, height);
            }
        }
        if (bitmap == null) {
            throw new k2.u_2("Failed to decode an image from " + model);
        }
        return bitmap;
    }

    private byte[] read(Uri uri) throws IOException, k2.u_2 {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new k2.u_2("Http request failed, status code: " + code);
                }
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new k2.u_2("No data for " + uri);
            }
            return readAll(in);
        }
    }

    private byte[] embeddedPicture(Object model) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (model instanceof File) {
                retriever.setDataSource(((File) model).getPath());
            } else {
                retriever.setDataSource(context, (Uri) model);
            }
            return retriever.getEmbeddedPicture();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static Bitmap decodeBytes(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Halve while the image stays at least as large as the target on both sides.
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
