package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, so the shared static instances below behave alike and differ only by identity.
 */
public final class OmidHelper
    implements FileEncoder, zzbb, ValueSupplier, IntMapper, SignalTransformer, TargetConsumer, ExtractorFactory, LogSink, SimpleAction
{
    public static final int[] orientationAttrs = {android.R.attr.orientation};
    public static final OmidHelper defaultHelper = new OmidHelper();
    public static final IndexedFactory primaryFactory = new IndexedFactory(0);
    public static final OmidHelper secondaryHelper = new OmidHelper();
    public static final OmidHelper tertiaryHelper = new OmidHelper();
    public static final OmidHelper quaternaryHelper = new OmidHelper();
    public static final TokenFactory tokenFactory = new TokenFactory(1);
    public static final OmidHelper auxHelper = new OmidHelper();
    public static final IndexedFactory secondaryFactory = new IndexedFactory(3);

    public OmidHelper() {}

    public OmidHelper(int i) {}

    // Walks the caller chain up to the root frame; a tracked frame found on the way is not supported.
    public static final TrackedFrame findAncestorWithTag(Callback node, ContextMap keyedTag) {
        // Returns null for a node that is not a StackFrame or when the context carries no tracker
        // key.
        if (!(node instanceof StackFrame)) {
            return null;
        }
        if (keyedTag.get(TrackerKey.KEY) == null) {
            return null;
        }
        StackFrame current = (StackFrame) node;
        TrackedFrame match = null;
        // The search starts at the caller, so the node itself is never checked; it ends at a
        // RootFrame, a null caller or the first TrackedFrame.
        while (!(current instanceof RootFrame)) {
            current = current.getCaller();
            if (current == null) {
                break;
            }
            if (current instanceof TrackedFrame) {
                match = (TrackedFrame) current;
                break;
            }
        }
        if (match != null) {
            throw null;
        }
        return match;
    }

    @Override
    public int map(final int n) {
        return n;
    }

    @Override
    public MediaExtractor[] createExtractors(final Uri uri, final Map map) {
        final int flags = ExtractorConstants.DEFAULT_FLAGS;
        return this.defaultExtractors();
    }

    /**
     * Fills the hint only when a connection exists and the editor has none; the nearest
     * HintProvider ancestor wins, and the walk stops at the first parent that is not a View.
     */
    public static void applyHintFromAncestor(final View view, final EditorInfo editorInfo, final InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof HintProvider) {
                    editorInfo.hintText = ((HintProvider)parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
    }

    public void logDebugMessage(final String s) {
        com.onesignal.o1.b(3, s, null);
    }

    public void logInfoMessage(final String s) {
        com.onesignal.o1.b(4, s, null);
    }

    public void logErrorMessage(final String s) {
        com.onesignal.o1.b(6, s, null);
    }

    public void logFatalMessage(final String s) {
        com.onesignal.o1.b(7, s, null);
    }

    @Override
    public void zza_2() {
    }

    @Override
    public void zza(Object target) {
        ((EventTarget)target).onEvent();
    }

    public MediaExtractor[] defaultExtractors() {
        final int mode = MediaConstants.DEFAULT_MODE;
        return new MediaExtractor[] { new TrackExtractor(), new ContainerExtractor(), new StreamExtractor() };
    }

    @Override
    public boolean encode(final Object o, final File file, final EncodeOptions options) {
        final ByteBuffer byteBuffer;
        byteBuffer = (ByteBuffer)o;
        try {
            ByteBufferUtil.writeToFile(byteBuffer, file);
            return true;
        }
        catch (final IOException obj) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag; the method still returns false.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", (Throwable)obj);
            }
            return false;
        }
    }

    /**
     * Throws instead of truncating: 3000000000L is out of range, while -5L returns -5.
     */
    public static int checkedToInt(final long i) {
        final int n = (int)i;
        if (n == i) {
            return n;
        }
        throw new IllegalArgumentException(TextFormat.format("Out of range: %s", Long.valueOf(i)));
    }

    public static void logDebugIfEnabled(final String s) {
        // Logged only while the flag is on.
        if ((Boolean)DebugFlags.logSignals.get()) {
            AdLog.zze(s);
        }
    }

    public static void logException(final String s, final Exception e) {
        if (OmidSettings.debugMode) {
            TextUtils.isEmpty((CharSequence)s);
        }
        Log.e("OMIDLIB", s, (Throwable)e);
    }

    /**
     * Clamps instead of throwing: 3000000000L gives 2147483647 and -3000000000L gives -2147483648.
     */
    public static int saturatedToInt(final long n) {
        if (n > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (n < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int)n;
    }

    @Override
    public Object zza_3(final Object o) throws JSONException {
        final JSONObject object = (JSONObject)o;
        zze.zza("Ad request signals:");
        zze.zza(object.toString(2));
        return object;
    }

    @Override
    public Object zza_4() {
        final List list;
        list = SignalDefaults.keys;
        return SignalSource.INSTANCE.zza_3().zzv();
    }
}
