package app.ui;

import app.http.Callback;
import app.http.Response;

import java.io.IOException;

/**
 * The response is closed without being read, and failures are ignored.
 */
public final class ResponseCloser implements Callback {
    @Override
    public final void onResponse(Response response) {
        response.close();
    }

    @Override
    public final void onFailure(IOException e) {

    }
}
