/*
 * Inclusive int range with step 1, empty when first is greater than last.
 */
package app.range;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Any two empty ranges are equal, e.g. 5..1 and 3..0; otherwise both ends must match.
        if (!isEmpty() || !((IntRange) obj).isEmpty()) {
            IntRange intRange = (IntRange) obj;
            if (!(this.first == intRange.first && this.last == intRange.last)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // All empty ranges hash to -1 to agree with equals; e.g. 2..5 gives 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
