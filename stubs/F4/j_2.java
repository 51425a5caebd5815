// Stand-in: short name for okhttp3.internal.connection.RealCall (made from a client and a request;
// e = enqueue); hands on to the real call from client.newCall(request).
package F4;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class j_2 {
    public final Call call;

    public j_2(OkHttpClient client, Request request) {
        this.call = client.newCall(request);
    }

    public void e(B4.d_2 callback) {
        call.enqueue(callback);
    }
}
