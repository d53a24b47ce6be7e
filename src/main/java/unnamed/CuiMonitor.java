package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzchu;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Collects CUI events into one pending protobuf message and posts it on a fixed schedule; every
 * instance method is synchronized so recording, sending and clearing never interleave.
 */
public final class CuiMonitor implements Runnable
{
    /**
     * Null means not yet decided; once set it stays for the process and is shared by all
     * instances.
     */
    public static Boolean sEnabled = null; 

    public final PingBuilder eventBuilder = com.google.android.gms.internal.ads.c1.z();
    public boolean started = false;
    public String sessionId;
    public int memoryClass;
    public final Context context;
    public final zzchu appInfo;
    public final CacheRegistry cacheRegistry;

    public CuiMonitor(Context context, zzchu appInfo, CacheRegistry cacheRegistry, TimeSource timeSource) {
        this.context = context;
        this.appInfo = appInfo;
        this.cacheRegistry = cacheRegistry;
    }

    // Decided once per process: the feature flag must be on and a random draw must fall under the sample rate.
    public static synchronized boolean shouldSample() {
        if (sEnabled == null) {
            Boolean enabled;
            if (!(Boolean) CuiFlags.enabled.get()) {
                enabled = false;
            } else {
                final double probability = (Double) CuiFlags.sampleRate.get();
                // Math.random() is in [0, 1), so a rate of 0 never samples and 1 or more always
                // does; with 0.25 about one process in four records events.
                enabled = Math.random() < probability;
            }
            sEnabled = enabled;
        }
        return sEnabled;
    }

    /**
     * Drops the event when the process is not sampled, the event is null, or the pending message
     * already holds the configured maximum of batches.
     */
    public final synchronized void reportEvent(final CuiEvent event) {
        // Start runs before the sampling check, so the first report also schedules the periodic
        // ping in a sampled process.
        if (!started) {
            start();
        }
        if (!shouldSample()) {
            return;
        }
        if (event == null) {
            return;
        }
        final int count = ((com.google.android.gms.internal.ads.c1) eventBuilder.instance).y();
        final IntFlag max = AdFlags.cuiMaxEvents;
        int intValue = ((Integer) zzba.zzc().a(max)).intValue();
        // With a maximum of 100, the 101st event is dropped until a send clears the pending list.
        if (count >= intValue) {
            return;
        }
        final MessageBuilder builder = this.eventBuilder;
        final MessageBuilder batchBuilder = com.google.android.gms.internal.ads.b1.y();
        final MessageBuilder entryBuilder = com.google.android.gms.internal.ads.a1.y();


        final int type;
        type = event.type;

        // Every direct write to instance is preceded by copyOnWrite so a message already returned
        // by build() is not altered.
        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.Q((com.google.android.gms.internal.ads.a1) entryBuilder.instance, type);
        
        final boolean flag;
        flag = event.flag;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.J((com.google.android.gms.internal.ads.a1) entryBuilder.instance, flag);

        final long elapsedRealtime;
        elapsedRealtime = event.elapsedRealtime;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.P((com.google.android.gms.internal.ads.a1) entryBuilder.instance, elapsedRealtime);


        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.T((com.google.android.gms.internal.ads.a1) entryBuilder.instance);
        final String appInfoValue;
        appInfoValue = appInfo.t;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.A((com.google.android.gms.internal.ads.a1) entryBuilder.instance, appInfoValue);
        final String session;
        session = sessionId;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.B((com.google.android.gms.internal.ads.a1) entryBuilder.instance, session);

        final String release;
        release = Build.VERSION.RELEASE;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.C((com.google.android.gms.internal.ads.a1) entryBuilder.instance, release);

        final int sdkInt;
        sdkInt = Build.VERSION.SDK_INT;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.D((com.google.android.gms.internal.ads.a1) entryBuilder.instance, sdkInt);

        final int status;
        status = event.status;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.R((com.google.android.gms.internal.ads.a1) entryBuilder.instance, status);

        final int code;
        code = event.code;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.E((com.google.android.gms.internal.ads.a1) entryBuilder.instance, code);

        final long memoryClass;
        memoryClass = CuiMonitor.this.memoryClass;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.F((com.google.android.gms.internal.ads.a1) entryBuilder.instance, memoryClass);

        final int subtype;
        subtype = event.subtype;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.S((com.google.android.gms.internal.ads.a1) entryBuilder.instance, subtype);

        final String source;
        source = event.source;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.G((com.google.android.gms.internal.ads.a1) entryBuilder.instance, source);

        final String name;
        name = event.name;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.H((com.google.android.gms.internal.ads.a1) entryBuilder.instance, name);

        final String key;
        key = event.key;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.I((com.google.android.gms.internal.ads.a1) entryBuilder.instance, key);

        // A missing cache entry or missing details yields an empty string, so this field is always
        // set.
        CacheEntry cacheEntry = cacheRegistry.find(event.key);

        zzbye details;
        final String s;
        if (cacheEntry != null && (details = cacheEntry.details) != null) {
            s = details.toString();
        } else {
            s = "";
        }

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.K((com.google.android.gms.internal.ads.a1) entryBuilder.instance, s);

        final String label;
        label = event.label;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.L((com.google.android.gms.internal.ads.a1) entryBuilder.instance, label);

        final String extra;
        extra = event.extra;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.O((com.google.android.gms.internal.ads.a1) entryBuilder.instance, extra);

        final String detail;
        detail = event.detail;

        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.M((com.google.android.gms.internal.ads.a1) entryBuilder.instance, detail);

        final String message;
        message = event.message;
        entryBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.a1.N((com.google.android.gms.internal.ads.a1) entryBuilder.instance, message);


        // Each event goes into its own batch holding a single entry, and that batch is appended to
        // the pending message.
        batchBuilder.copyOnWrite();
        com.google.android.gms.internal.ads.b1.A((com.google.android.gms.internal.ads.b1) batchBuilder.instance, (com.google.android.gms.internal.ads.a1) entryBuilder.build());

        builder.copyOnWrite();
        com.google.android.gms.internal.ads.c1.C((com.google.android.gms.internal.ads.c1) builder.instance, (com.google.android.gms.internal.ads.b1) batchBuilder.build());
    }

    /**
     * Posts the pending message as one protobuf body; the pending list is cleared only after the
     * send returns.
     */
    public final synchronized void sendPing() {
        try {
            final StringFlag urlFlag;
            urlFlag = AdFlags.cuiPingUrl;
            final String url;
            url = (String) zzba.zzc().a(urlFlag);
            final byte[] body;
            final HashMap headers;
            headers = new HashMap<>();
            body = ((com.google.android.gms.internal.ads.c1) eventBuilder.build()).a();
            final PingRequest request;
            request = new PingRequest(url, 60000, headers, body, "application/x-protobuf", false);
            Binder.getCallingUid();
            final PingSender sender;
            sender = new PingSender(context, appInfo.t);
            sender.send(request);

            final MessageBuilder builder;
            builder = this.eventBuilder;

            // Reached only when send did not throw, so a failed send keeps the events for the next
            // scheduled run.
            builder.copyOnWrite();
            com.google.android.gms.internal.ads.c1.B((com.google.android.gms.internal.ads.c1) builder.instance);
        }
        catch (final Exception e) {
            if (e instanceof PingException) {
                final PingException pingException;
                pingException = (PingException)e;
                // Code 3 also clears the pending events and returns without reporting the
                // exception; any other failure keeps them.
                if (pingException.code == 3) {
                    final MessageBuilder builder;
                    builder = this.eventBuilder;

                    builder.copyOnWrite();
                    com.google.android.gms.internal.ads.c1.B((com.google.android.gms.internal.ads.c1) builder.instance);
                    return;
                }
            }
            zzt.zzo().g("CuiMonitor.sendCuiPing", e);
        }
    }

    @Override
    public final synchronized void run() {
        if (!shouldSample()) {
            return;
        }
        if (((com.google.android.gms.internal.ads.c1) eventBuilder.instance).y() == 0) {
            return;
        }
        sendPing();
    }
    
    /**
     * Runs once: started is set before the sampling check, so an unsampled process never retries
     * and never schedules.
     */
    public final synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        if (!shouldSample()) {
            return;
        }
        zzt.zzp();
        // Session id and memory class are read once here and reused for every later event.
        sessionId = zzs.zzo(context);
        DeviceMetrics.instance.getClass();
        memoryClass = DeviceMetrics.getMemoryClass(context);
        final IntFlag intervalFlag;
        final long longValue;
        intervalFlag = AdFlags.cuiPingIntervalMs;
        longValue = ((Integer) zzba.zzc().a(intervalFlag)).intValue();
        // The initial delay equals the period, so with an interval of 60000 ms the first ping goes
        // out after a minute and then every minute.
        AdExecutors.scheduler.scheduleAtFixedRate((Runnable)this, longValue, longValue, TimeUnit.MILLISECONDS);
    }
}
