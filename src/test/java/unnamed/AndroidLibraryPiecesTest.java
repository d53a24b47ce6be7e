/*
 * Checks small library pieces that live in this package, each built by hand and fed through
 * lambdas or hand-written Parcels. The assertions fall on their fields and return values. The
 * field helper writes length-prefixed entries so the Parcel test can nest them and declare sizes.
 * A plain Application is configured, so none of the app's own startup runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzdd;
import com.google.android.gms.internal.ads.zzbsj;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidLibraryPiecesTest {

    @Test
    public void savedStateRegistryGivesRestoredStateOnceAndKeepsFirstProvider() {
        SavedStateRegistry registry = new SavedStateRegistry();
        try {
            // Reading before any state has been restored must throw IllegalStateException.
            registry.consumeRestoredStateForKey("k");
            fail();
        } catch (IllegalStateException expected) {
        }
        Bundle inner = new Bundle();
        registry.restoredState = new Bundle();
        registry.restoredState.putBundle("k", inner);
        // Setting restoredState and isRestored directly puts the registry in its restored state.
        registry.isRestored = true;
        assertSame(inner, registry.consumeRestoredStateForKey("k"));
        // Taking the only key empties the restored bundle to null, so a second read of that key
        // gives null instead of the inner bundle again.
        assertNull(registry.restoredState);
        assertNull(registry.consumeRestoredStateForKey("k"));

        SavedStateRegistry.SavedStateProvider first = Bundle::new;
        registry.registerSavedStateProvider("p", first);
        try {
            // A second provider under the same key throws IllegalArgumentException and leaves the
            // first one registered.
            registry.registerSavedStateProvider("p", Bundle::new);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertSame(first, registry.components.get("p"));
    }

    /**
     * Writes a header int with the high 16 bits set and the id in the low bits, then a placeholder
     * size int, then the body. The size is patched in as the body's byte count, for example 8 for
     * a body of two ints, and the position is moved back to the end.
     */
    private static void field(Parcel p, int id, Consumer<Parcel> body) {
        p.writeInt(0xFFFF0000 | id);
        int sizeAt = p.dataPosition();
        p.writeInt(0);
        int start = p.dataPosition();
        body.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(sizeAt);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    @Test
    public void adInfoCreatorReadsFieldsOneAndTwoAndSkipsUnknown() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel p = Parcel.obtain();
        // The outer entry wraps field 1 holding a string, an unlisted id 7 holding one int, and
        // field 2 holding the bundle.
        field(p, 0x4F45, o -> {
            field(o, 1, f -> f.writeString("hello"));
            // (4 << 16) | 7 packs size 4 into the high half and id 7 into the low half, so the
            // creator must skip exactly the following int.
            o.writeInt((4 << 16) | 7);
            o.writeInt(42);
            field(o, 2, f -> f.writeBundle(extras));
        });
        p.setDataPosition(0);
        // The creator's result is cast to zzbsj so that its text and bundle fields can be read.
        zzbsj info = (zzbsj) new AdInfoCreator().createFromParcel(p);
        assertEquals("hello", info.text);
        assertEquals("v", info.bundle.getString("k"));

        Parcel shortObject = Parcel.obtain();
        // This header declares an object size of only 4 in its high half, but the field that
        // follows is longer, so reading must throw BadParcelableException.
        shortObject.writeInt((4 << 16) | 0x4F45);
        field(shortObject, 1, f -> f.writeString("too long"));
        shortObject.setDataPosition(0);
        try {
            new AdInfoCreator().createFromParcel(shortObject);
            fail();
        } catch (BadParcelableException expected) {
        }
    }

    @Test
    public void resourceLoaderTakesOnlyResourceUrisAndDrawsIntoPooledBitmap() {
        Uri uri = Uri.parse("android.resource://pkg/1");
        // handles accepts android.resource URIs and refuses content URIs; the null arguments play
        // no part in that choice.
        assertTrue(new AndroidResourceLoader(null, null).handles(uri, null));
        assertFalse(new AndroidResourceLoader(null, null).handles(Uri.parse("content://pkg/1"), null));
        // When the source gives null for the URI, decode returns null.
        assertNull(new AndroidResourceLoader((u, o) -> null, null).decode(uri, 4, 3, null));

        ColorDrawable drawable = new ColorDrawable(0xFFFF0000);
        Bitmap pooled = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        List<String> asked = new ArrayList<>();
        AndroidResourceLoader loader = new AndroidResourceLoader((u, o) -> new DrawableHolder(drawable),
                (w, h, config) -> { asked.add(w + "x" + h); return pooled; });
        assertSame(pooled, loader.decode(uri, 4, 3, null).get());
        assertEquals(List.of("4x3"), asked);
        // The drawable's bounds are set to the full target size, so it covers the whole 4x3
        // bitmap.
        assertEquals(new Rect(0, 0, 4, 3), drawable.getBounds());
    }

    @Test
    public void fabRotationListenerRefreshesOnlyOnChange() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] refreshes = new int[1];
        // Counting updateFromViewRotation calls shows how often the listener refreshes.
        FloatingActionButtonImpl fab = new FloatingActionButtonImpl(view) {
            @Override
            public void updateFromViewRotation() {
                refreshes[0]++;
            }
        };
        FabRotationListener listener = new FabRotationListener(fab);
        view.setRotation(30f);
        // Each pre-draw returns true so drawing goes on. Only the first sees the rotation change
        // from 0 to 30, so there is one refresh and the stored rotation becomes 30.
        assertTrue(listener.onPreDraw());
        assertTrue(listener.onPreDraw());
        assertEquals(1, refreshes[0]);
        assertEquals(30f, fab.rotation, 0f);
    }

    @Test
    public void remoteCallCommandNeedsAdStateAndSwallowsRemoteFailure() {
        AdStateHolder owner = new AdStateHolder();
        int[] calls = new int[1];
        // The remote lambda counts its calls and throws RemoteException from the second call on.
        zzdd remote = () -> {
            if (++calls[0] > 1) {
                throw new RemoteException();
            }
        };
        // With no adState, the command does not call the remote at all.
        new RemoteCallCommand(owner, remote).execute();
        assertEquals(0, calls[0]);
        owner.adState = new Object();
        new RemoteCallCommand(owner, remote).execute();
        // This call throws RemoteException, which the command absorbs, so execute returns and the
        // count reaches 2.
        new RemoteCallCommand(owner, remote).execute();
        assertEquals(2, calls[0]);
    }

    @Test
    public void keepAliveTaskLogsRemoteFailureAndReportsOthers() {
        List<Exception> errors = new ArrayList<>();
        List<RequestObserverDelegate> observers = new ArrayList<>();
        TaskSource source = errors::add;
        RemoteConnection connection = new RemoteConnection();
        ServiceClient client = new ServiceClient(connection, "pkg");
        // The same source is passed as both arguments, and it collects every reported error in a
        // list.
        KeepAliveTask task = new KeepAliveTask(client, source, source);

        connection.service = (RemoteService) (name, options, observer) -> {
            assertEquals("pkg", name);
            observers.add(observer);
        };
        task.run();
        // The service receives the client's package name and an observer whose callback is the
        // source passed in.
        assertSame(source, observers.get(0).callback);

        connection.service = (RemoteService) (name, options, observer) -> {
            throw new RemoteException();
        };
        // A RemoteException from the service is only logged, so nothing reaches the error list.
        task.run();
        assertTrue(errors.isEmpty());

        // A service that is not a RemoteService makes the cast fail, and that ClassCastException
        // is reported to the source.
        connection.service = "not a service";
        task.run();
        assertTrue(errors.get(0) instanceof ClassCastException);
    }
}
