// Stand-in: short name for okhttp3.Callback with the Call left out (g = onResponse, j = onFailure);
// the real callback methods hand on to them, so an instance can be enqueued on a real okhttp3.Call.
package B4;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface d_2 extends Callback {
    void g(y_2 response) throws IOException;

    void j(IOException e);

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        g(new y_2(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        j(e);
    }
}
