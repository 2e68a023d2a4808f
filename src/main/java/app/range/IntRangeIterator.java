/*
 * Iterates a progression from start to end in fixed steps, upward or downward by the sign of the
 * step.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean pending;
    public final int step;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasElements = true;
        if (step > 0 ? start > this.end : start < this.end) {
            hasElements = false;
        }
        this.pending = hasElements;
        this.next = !hasElements ? this.end : start;
    }

    @Override
    public boolean hasNext() {
        return this.pending;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // Iteration stops only when next equals end, so end must be reachable from start in whole
        // steps; e.g. 1 to 3 with step 1 yields 1, 2, 3, then pending turns false.
        if (i == this.end) {
            if (!this.pending) {
                throw new NoSuchElementException();
            }
            this.pending = false;
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
