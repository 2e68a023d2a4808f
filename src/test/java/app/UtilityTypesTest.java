/*
 * Tests the app's small utility types on the plain JVM, with no Android runtime: integer ranges
 * and progressions, a bounded three-part version, a pair and a result wrapper, a lazy holder,
 * one-shot sequences and two disposables. Each test builds its values directly, drives them
 * through their public calls and checks the results. The tests share no state, so they can run in
 * any order. Kotlin's CollectionsKt.toList drains ranges because they are iterable.
 */
package app;

import app.range.IntProgression;
import app.range.IntRange;
import app.sequence.SequenceToList;
import app.sequence.SequenceUtils;
import app.util2.Pair;
import app.util2.Result;
import app.util2.SynchronizedLazy;
import app.util2.Version;
import disposable.CompositeDisposable;
import disposable.RunnableDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import java.util.*;
import org.junit.Test;
import static org.junit.Assert.*;

public class UtilityTypesTest {

    @Test
    public void rangesEqualityAndIteration() {
        // An empty range, with its start above its end, equals every other empty range whatever
        // its bounds, so 3..1 and 5..0 compare equal.
        assertEquals(new IntRange(3, 1), new IntRange(5, 0));
        assertNotEquals(new IntRange(1, 4), new IntRange(1, 3));
        // A non-empty range never equals an empty one.
        assertNotEquals(new IntRange(1, 4), new IntRange(5, 0));
        assertEquals(Arrays.asList(1, 2, 3, 4), CollectionsKt.toList(new IntRange(1, 4)));
        assertFalse(new IntRange(5, 0).iterator().hasNext());
        // Steps that overshoot the end still stop.
        assertEquals(Arrays.asList(1, 3, 5), CollectionsKt.toList(new IntProgression(1, 6, 2)));
        assertEquals(Arrays.asList(5, 3, 1), CollectionsKt.toList(new IntProgression(5, 0, -2)));
        // A range whose start equals its end holds exactly one element. After it, hasNext reports
        // false and a further next() must throw NoSuchElementException rather than return a value.
        Iterator<Integer> it = new IntRange(7, 7).iterator();
        assertEquals(7, (int) it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void versionBoundsPairAndResultEquality() {
        // 255 is the largest accepted component. Each row of the loop below puts 256 or -1 into
        // one position, so all three parts are checked at both ends.
        new Version(255, 255, 255);
        for (int[] bad : new int[][] {{256, 0, 0}, {0, 256, 0}, {0, 0, 256}, {-1, 0, 0}, {0, -1, 0}, {0, 0, -1}}) {
            assertThrows(IllegalArgumentException.class, () -> new Version(bad[0], bad[1], bad[2]));
        }
        // Comparison goes by major, then minor, then patch: 1.6.21 is below 1.7.0 because 6 < 7
        // decides before the patch 21 is looked at.
        assertTrue(new Version(1, 6, 21).compareTo(new Version(1, 7, 0)) < 0);

        // Pairs compare by both parts and accept a null part.
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("b", 1));
        Exception e = new Exception("x");
        assertEquals(new Result.Failure(e), new Result.Failure(e));
        // Failure equality follows the wrapped exception's own equals, which for Exception is
        // identity, so a new exception with the same message is not equal.
        assertNotEquals(new Result.Failure(e), new Result.Failure(new Exception("x")));
        assertSame(e, Result.exceptionOrNull(new Result.Failure(e)));
        // Any value that is not a Failure counts as success and yields null.
        assertNull(Result.exceptionOrNull("success"));
    }

    @Test
    public void synchronizedLazyComputesOnceAndRetriesAfterAFailure() {
        int[] calls = {0};
        Function0<String> init = () -> {
            // The first call throws and the second returns "value2", so calls[0] tells how often
            // the initializer ran.
            if (++calls[0] == 1) throw new IllegalStateException("first try fails");
            return "value" + calls[0];
        };
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(init, null, 0);
        assertEquals("Lazy value not initialized yet.", lazy.toString()); // without computing
        // The initializer's exception reaches the caller and nothing is stored, so the next
        // getValue runs it again.
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertEquals("value2", lazy.getValue());
        assertEquals("value2", lazy.getValue());
        // Two runs in all: the failed one, and the one whose value is then cached for the third
        // read.
        assertEquals(2, calls[0]);
    }

    @Test
    public void sequencesAreWalkedOnce() {
        int[] next = {0};
        // The generator ends the sequence by returning null, so it yields 1, 2, 3 and stops.
        Sequence<Integer> generated = SequenceUtils.generate(() -> next[0] < 3 ? ++next[0] : null);
        assertEquals(Arrays.asList(1, 2, 3), SequenceToList.toList(generated));
        // The sequence may be walked only once; a second walk throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> SequenceToList.toList(generated));
        Sequence<String> wrapped = SequenceUtils.asSequence(Arrays.asList("a", "b").iterator());
        assertEquals(Arrays.asList("a", "b"), SequenceToList.toList(wrapped));
        // Wrapping an iterator is one-shot too: asking for a second iterator throws.
        assertThrows(IllegalStateException.class, wrapped::iterator);
    }

    @Test
    public void disposables() {
        CompositeDisposable composite = new CompositeDisposable();
        List<Disposable> kept = new ArrayList<>(), deleted = new ArrayList<>();
        for (int i = 0; i < 40; i++) { // enough to grow the table and collide
            Disposable d = Disposables.empty();
            // add returns true while the composite is not yet disposed.
            assertTrue(composite.add(d));
            (i % 2 == 0 ? kept : deleted).add(d);
        }
        for (Disposable d : deleted) {
            // delete takes the entry out without disposing it; a second delete finds nothing and
            // returns false.
            assertTrue(composite.delete(d));
            assertFalse(composite.delete(d));
        }
        Disposable removed = kept.remove(0);
        // remove, unlike delete, also disposes what it takes out.
        assertTrue(composite.remove(removed));
        assertTrue(removed.isDisposed());
        composite.dispose();
        for (Disposable d : kept) assertTrue(d.isDisposed());
        // Deleted entries had already left the composite, so its dispose never reached them.
        for (Disposable d : deleted) assertFalse(d.isDisposed());
        Disposable late = Disposables.empty();
        // After dispose the composite refuses new entries and disposes them at once.
        assertFalse(composite.add(late));
        assertTrue(late.isDisposed());

        int[] runs = {0};
        RunnableDisposable once = new RunnableDisposable(() -> runs[0]++);
        once.dispose();
        once.dispose();
        // The runnable runs on the first dispose only.
        assertEquals(1, runs[0]);
    }
}
