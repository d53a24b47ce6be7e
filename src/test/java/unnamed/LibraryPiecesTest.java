/*
 * Tests for several small classes, each built directly and checked only through what it does. The
 * executors handed in are direct (Runnable::run), queuing (a list's add) or record-then-run, so a
 * test can count the tasks handed over and then see what running them does. The tests share no
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.zzcdd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LibraryPiecesTest {

    @Test
    public void decoderRegistryReturnsFirstEntryWhoseTypeFits() {
        ResourceDecoderRegistry registry = new ResourceDecoderRegistry();
        ResourceFactory<String> strings = new ResourceFactory<String>() { };
        ResourceFactory<CharSequence> chars = new ResourceFactory<CharSequence>() { };
        registry.entries.add(new ResourceDecoderRegistry.FactoryEntry<>(CharSequence.class, chars));
        registry.entries.add(new ResourceDecoderRegistry.FactoryEntry<>(String.class, strings));

        // The CharSequence entry is added first and String fits it, so the lookup stops there
        // rather than at the exact String entry; Integer fits neither entry, which gives null.
        assertSame(chars, registry.findFactory(String.class));
        assertNull(registry.findFactory(Integer.class));
    }

    @Test
    public void singleElementIteratorYieldsItsElementOnce() {
        // A null element still counts as the one element: hasNext is true until next has returned
        // it, and a second next throws.
        SingleElementIterator it = new SingleElementIterator(null);
        assertTrue(it.hasNext());
        assertNull(it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void listenerSetHandsEachEventToEveryListenerOnItsExecutor() {
        List<String> calls = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        zzcdd value = new zzcdd();
        EventListener listener = new EventListener() {
            public void onCompleted(zzcdd v) { calls.add(v == value ? "completed" : "wrong"); }
            public void onFinish() { calls.add("finish"); }
            public void onCancel() { calls.add("cancel"); }
        };
        // The same listener is paired with two executors. The direct one runs each event at once
        // and the queuing one keeps it, so each event makes one task per pair.
        Set<ExecutorPair> set = new LinkedHashSet<>();
        set.add(new ExecutorPair(listener, Runnable::run));
        set.add(new ExecutorPair(listener, queued::add));
        ListenerSet listeners = new ListenerSet(set);

        listeners.onCompleted(value);
        listeners.onFinish();
        listeners.onCancel();
        assertEquals(List.of("completed", "finish", "cancel"), calls);
        assertEquals(3, queued.size());
        // Queued task 1 is the second event, onFinish. Running it late appends a fourth entry,
        // which shows that each task carries its own event.
        queued.get(1).run();
        assertEquals("finish", calls.get(3));
    }

    @Test
    public void guardedDispatcherSkipsTheExecutorWithoutListener() {
        List<DispatchEvent> received = new ArrayList<>();
        List<Runnable> executed = new ArrayList<>();
        DispatchEvent event = new DispatchEvent() { };

        // With no listener, the executor is never given a task.
        new GuardedExecutorDispatcher(executed::add, null).dispatch(event);
        assertTrue(executed.isEmpty());

        // With a listener, exactly one task reaches the executor, and running it delivers the
        // event.
        new GuardedExecutorDispatcher(r -> { executed.add(r); r.run(); }, received::add).dispatch(event);
        assertEquals(1, executed.size());
        assertEquals(List.of(event), received);
    }

    @Test
    public void dispatchRunnableRunsByKind() {
        int[] calls = new int[1];
        // Kind 0 calls createMetadata on the loader directly, taking calls from 0 to 1.
        new DispatchRunnable(0, (androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader) () -> calls[0]++).run();
        assertEquals(1, calls[0]);

        List<Runnable> executed = new ArrayList<>();
        // Kind 1 hands the TaskHost's action to its executor once. That action adds 10, so 1
        // becomes 11.
        new DispatchRunnable(1, new TaskHost(r -> { executed.add(r); r.run(); }, () -> calls[0] += 10)).run();
        assertEquals(1, executed.size());
        assertEquals(11, calls[0]);
    }

    @Test
    public void asyncMapperYieldsTheBoundValueAfterTheFuture() throws Exception {
        PendingResult source = new PendingResult();
        PendingResult mapped = new AsyncMapper(source).apply("bound");
        // The mapped result waits for the source. The source's own value, first, is then dropped
        // in favour of the bound value.
        assertFalse(mapped.isDone());
        source.complete("first");
        assertEquals("bound", mapped.get(5, TimeUnit.SECONDS));

        PendingResult failing = new PendingResult();
        PendingResult failed = new AsyncMapper(failing).apply("bound");
        // A failure of the source fails the mapped result with the same cause, seen as the
        // ExecutionException's cause.
        failing.completeExceptionally(new IllegalStateException("gone"));
        try {
            failed.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertEquals("gone", e.getCause().getMessage());
        }
    }

    @Test
    public void boundRecordConsumerForwardsUnderItsKey() {
        BoundTarget key = new BoundTarget() { };
        Map<Object, Map> seen = new HashMap<>();
        BoundRecordConsumer consumer = new BoundRecordConsumer(key, seen::put);
        Map record = Collections.singletonMap("a", 1);

        // A HandlerSource as the first argument forwards the record under the bound key. Any other
        // object makes the consumer's cast fail with ClassCastException.
        consumer.accept(new HandlerSource() { }, record);
        assertEquals(Map.of(key, record), seen);
        try {
            consumer.accept("not a source", record);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
