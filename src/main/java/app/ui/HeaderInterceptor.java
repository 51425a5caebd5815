/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed User-Agent, an ASCII-only
 * device name header and, for hosts containing "workers.dev", an extra token header.
 */
package app.ui;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;
import java.io.IOException;

import java.text.Normalizer;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("User-Agent", "LYRICIFY-ANDROID");

        String name = DeviceInfo.deviceName;
        String safeName = "";

        // Strip accents and any non-ASCII characters so the value is a valid header
        if (name != null) {
            // NFD splits accented letters into a base letter plus combining marks, which the first
            // regex removes; the second drops anything still outside ASCII. For example "Café ☕"
            // becomes "Cafe ".
            String normalized = Normalizer.normalize(name, Normalizer.Form.NFD);
            safeName = normalized.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                    .replaceAll("[^\\x00-\\x7F]", "");
        }
        // A null device name still sends the header, with an empty value.
        builder.header("X-Device-Name", safeName);

        HttpUrl url = request.url();
        if (url.host().contains("workers.dev")) {
            builder.header("X-Lyricify-Token", "YOUR_LYRICIFY_TOKEN");
        }

        return chain.proceed(builder.build());
    }
}
