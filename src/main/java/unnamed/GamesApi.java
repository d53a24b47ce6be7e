/*
 * Retrofit interface for the games backend, with one categories call and four game-list calls that
 * differ only in path.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.network.response.GamesCategoryResponse;
import com.torvavel.ps2games.pspgames.network.response.GamesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's calls. Each takes the app's package name; the games calls take a category id
 * and the index of the first game wanted.
 */
public interface GamesApi {
    /**
     * Returns the category list used to choose the categoryId for the games calls.
     */
    @GET("api/categories")
    Call<GamesCategoryResponse> getCategories(@Query("package") String packageName);

    @GET("api/games")
    Call<GamesResponse> getGames(@Query("category") String categoryId, @Query("start") String start, @Query("package") String packageName);

    /**
     * The best, boys and girls calls take the same three parameters and parse into the same
     * GamesResponse.
     */
    @GET("api/best")
    Call<GamesResponse> fetchBestGames(@Query("category") String categoryId, @Query("start") String start, @Query("package") String packageName);

    @GET("api/boys")
    Call<GamesResponse> fetchBoysGames(@Query("category") String categoryId, @Query("start") String start, @Query("package") String packageName);

    @GET("api/girls")
    Call<GamesResponse> fetchGirlsGames(@Query("category") String categoryId, @Query("start") String start, @Query("package") String packageName);
}
