/*
 * getInstance builds the client lazily and then keeps it, so apiService returns the same service
 * for the rest of the process.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.torvavel.ps2games.pspgames.extra.MyApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's backend client: one Retrofit service of GamesApi on MyApplication.baseUrl, whose
 * callbacks run on the main thread.
 */
public final class ApiClient {
    public static ApiClient instance;
    public final ResultProvider<GamesApi> apiService;

    public ApiClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL without a trailing slash, so one is appended; baseUrl is
        // read only here, so it must hold its final value before the first getInstance.
        final GamesApi service = new Retrofit.Builder()
                .baseUrl(MyApplication.baseUrl + "/")
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GamesApi.class);
        apiService = () -> service;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public GamesApi getApiService() {
        return apiService.get();
    }
}
