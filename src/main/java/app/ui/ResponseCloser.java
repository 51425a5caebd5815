/*
 * OkHttp callback that closes every successful response unread and does nothing on failure.
 */
package app.ui;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public final class ResponseCloser implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }

    @Override
    public final void onFailure(Call call, IOException e) {

    }
}
