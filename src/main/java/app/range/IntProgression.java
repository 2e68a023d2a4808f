/*
 * Stores first, a last already snapped onto the step grid, and a non-zero step. Iteration is
 * handed to IntRangeIterator.
 */
package app.range;

import java.util.Iterator;

/**
 * Progression of ints from first to last by step (copy of kotlin.ranges.IntProgression).
 * As in Kotlin, last is moved onto the last value reachable from first by step, so the
 * iterator, which stops only on last exactly, always ends.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = lastElement(first, last, step);
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }

    public boolean isEmpty() {
        // Empty when last lies behind first in the step's direction, e.g. 5 to 1 with step 1.
        return step > 0 ? first > last : first < last;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // E.g. first 1, end 9, step 3: mod(9,3)=0 and mod(1,3)=1, so mod(-1,3)=2, last becomes
            // 7, and the values are 1, 4, 7.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    /**
     * Unlike %, the result is never negative for a positive b: -1 % 3 is -1, but mod gives 2.
     */
    private static int mod(int a, int b) {
        int r = a % b;
        return r >= 0 ? r : r + b;
    }
}
