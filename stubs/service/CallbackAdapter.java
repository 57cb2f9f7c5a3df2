// Stand-in for the help-center SDK (not served): hands a Retrofit call's outcome to its callback, the body on success, the status and message on failure.
package service;

import errors.BasicErrorResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackAdapter<T> implements Callback<T> {
    public final android.support.v4.media.a_2 callback;

    public CallbackAdapter(android.support.v4.media.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback == null) {
            return;
        }
        if (response.isSuccessful()) {
            callback.B(response.body());
        } else {
            callback.u(new BasicErrorResponse(response.message(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        if (callback != null) {
            callback.u(new BasicErrorResponse(error.getMessage(), 0));
        }
    }
}
