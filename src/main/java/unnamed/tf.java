package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call of ApiClient's service. j sends it and reports to the xf on the main thread: d with the
 * answer, f when no answer came.
 */
public final class tf<T> {
    public final Call<T> call;

    public tf(Call<T> call) {
        this.call = call;
    }

    public void j(final xf<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                mainHandler.post(() -> callback.d(tf.this, new z21<>(response.body())));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                mainHandler.post(() -> callback.f(tf.this, t));
            }
        });
    }

    public void enqueue(xf<T> callback) {
        j(callback);
    }
}
