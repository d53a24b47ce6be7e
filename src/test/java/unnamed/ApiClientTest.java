package unnamed;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.network.response.GamesResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StubServer server;
    private final List<Object> outcomes = new ArrayList<>();

    private final xf<GamesResponse> recorder = new xf<GamesResponse>() {
        @Override
        public void d(tf<GamesResponse> call, z21<GamesResponse> response) {
            outcomes.add(Looper.myLooper() == Looper.getMainLooper() ? response.b : "off the main thread");
        }

        @Override
        public void f(tf<GamesResponse> call, Throwable t) {
            outcomes.add(Looper.myLooper() == Looper.getMainLooper() ? t : "off the main thread");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        MyApplication.baseUrl = server.address;
        ApiClient.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
        ApiClient.instance = null;
    }

    @Test
    public void answerReachesDOnTheMainThreadWithTheDecodedBody() throws Exception {
        ApiClient.getInstance().getApiService().getGames("3", "0", "pkg").j(recorder);

        await(() -> outcomes.size() == 1);
        assertEquals(1, ((GamesResponse) outcomes.get(0)).data.size());
        GamesResponse.Game game = ((GamesResponse) outcomes.get(0)).data.get(0);
        assertEquals("Turbo Lane", game.Title);
        assertEquals("landscape", game.Orientation);
        assertEquals(server.address + "/static/thumb.png", game.Thumbnail);
    }

    @Test
    public void failedCallReachesFOnTheMainThread() throws Exception {
        server.stop();

        ((GamesApi) ApiClient.getInstance().apiService.get()).getGames("1", "0", "pkg").j(recorder);

        await(() -> outcomes.size() == 1);
        assertEquals(java.net.ConnectException.class, outcomes.get(0).getClass());
    }
}
