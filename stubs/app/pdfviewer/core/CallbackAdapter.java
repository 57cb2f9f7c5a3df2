// Stand-in for the help-center SDK (not served): hands an OkHttp call's outcome to its callback, the body on success, the status and message on failure.
package app.pdfviewer.core;

import java.io.IOException;

import errors.BasicErrorResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackAdapter implements Callback {
    public final android.support.v4.media.a_2 callback;

    public CallbackAdapter(android.support.v4.media.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            callback.B(response.body());
        } else {
            callback.u(new BasicErrorResponse(response.message(), response.code()));
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException error) {
        callback.u(new BasicErrorResponse(error.getMessage(), 0));
    }
}
