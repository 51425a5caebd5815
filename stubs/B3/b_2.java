// Stand-in: short name for okhttp3.Request.Builder, holding a request's parts in the builder's own
// fields (a = url, b = method, c = headers, d = body, e = tags; q = url(String)); d() hands them on to
// a real okhttp3.Request.Builder and returns the real okhttp3.Request.
package B3;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class b_2 {
    public HttpUrl a;
    public String b;
    public Headers.Builder c;
    public RequestBody d;
    public Map e;

    public b_2() {
        this.e = new LinkedHashMap();
        this.b = "GET";
        this.c = new Headers.Builder();
    }

    /** The bare builder the copying code fills field by field. */
    public b_2(int unused) {
        this();
    }

    /** Request.Builder.url(String): web-socket schemes are read as their HTTP counterparts. */
    public b_2 q(String url) {
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        this.a = HttpUrl.get(url);
        return this;
    }

    /** Request.Builder.build(). */
    public Request d() {
        Request.Builder builder = new Request.Builder().url(a).headers(c.build()).method(b, d);
        for (Object entry : e.entrySet()) {
            Map.Entry tag = (Map.Entry) entry;
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
