package unnamed;

import com.torvavel.ps2games.pspgames.extra.MyApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's backend client: one Retrofit service of GamesApi on MyApplication.baseUrl, whose
 * calls come back as tf.
 */
public final class ApiClient {
    public static ApiClient instance;
    public final ResultProvider<GamesApi> apiService;

    public ApiClient() {
        final GamesApi service = new Retrofit.Builder()
                .baseUrl(MyApplication.baseUrl + "/")
                .addCallAdapterFactory(new CallFactory())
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

    /**
     * Wraps each Retrofit call of a method that returns tf&lt;T&gt; in a tf.
     */
    public static final class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != tf.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, tf<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public tf<Object> adapt(Call<Object> call) {
                    return new tf<>(call);
                }
            };
        }
    }
}
