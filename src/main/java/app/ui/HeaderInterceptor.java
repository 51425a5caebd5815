package app.ui;

import app.http.HttpUrl;
import app.http.Interceptor;
import app.http.MediaSessionHelper;
import app.http.Response;
import app.http.chain.Chain;
import app.search.RequestBuilder;

import java.text.Normalizer;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        MediaSessionHelper request = chain.request;
        RequestBuilder builder = request.buildRequest();
        builder.header("User-Agent", "LYRICIFY-ANDROID");

        String name = DeviceInfo.deviceName;
        String safeName = "";

        // Strip accents and any non-ASCII characters so the value is a valid header
        if (name != null) {
            String normalized = Normalizer.normalize(name, Normalizer.Form.NFD);
            // NFD splits a letter like "é" into "e" plus a combining mark, so dropping the marks
            // keeps the base letter; the second pass removes whatever non-ASCII remains.
            safeName = normalized.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                    .replaceAll("[^\\x00-\\x7F]", "");
        }
        builder.header("X-Device-Name", safeName);

        HttpUrl url = (HttpUrl) request.holder;
        // This is a substring match on the host, so any host containing workers.dev gets the token
        // header.
        if (url.host.contains("workers.dev")) {
            builder.header("X-Lyricify-Token", "YOUR_LYRICIFY_TOKEN");
        }

        return chain.proceed(builder.build());
    }
}
