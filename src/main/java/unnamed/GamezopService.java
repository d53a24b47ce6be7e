/*
 * Each getInstance call creates a new holder, and getApi forwards to ApiClient's service on every
 * call.
 */
package unnamed;

/**
 * Another name for ApiClient's service, kept for the callers that use it.
 */
public final class GamezopService {
    public static GamezopService getInstance() {
        return new GamezopService();
    }

    public GamesApi getApi() {
        return ApiClient.getInstance().getApiService();
    }
}
