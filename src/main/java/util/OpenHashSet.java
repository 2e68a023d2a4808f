/*
 * Stores distinct non-null objects in one power-of-two array. An element's home slot is
 * mix(hashCode) & mask, and collisions take the next free slot, wrapping at the end. add and
 * remove probe from the home slot. removeEntry closes the gap a removal leaves so every probe run
 * stays unbroken, and rehash doubles the array once size reaches maxSize.
 */
package util;

/**
 * Open-addressing hash set with linear probing, used by disposable.CompositeDisposable.
 * Same layout as RxJava's io.reactivex.internal.util.OpenHashSet, whose fields and helpers
 * (keys, mask, mix, removeEntry) are package-private there; here they are public because
 * CompositeDisposable probes the table itself.
 */
public final class OpenHashSet<T> {
    private static final int INT_PHI = 0x9E3779B9;

    public final float loadFactor;
    /**
     * Always the array length minus one. The length is a power of two, so & mask wraps an index,
     * e.g. (15 + 1) & 15 = 0.
     */
    public int mask;
    public int size;
    /**
     * Threshold for doubling: 16 slots at 0.75 gives 12.
     */
    public int maxSize;
    /** Object[] rather than T[]: the array is created as Object[], so a typed read would fail its cast. */
    public Object[] keys;

    public OpenHashSet() {
        this(16, 0.75f);
    }

    public OpenHashSet(int capacity) {
        this(capacity, 0.75f);
    }

    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity 10 rounds up to 16, and 16 stays 16.
        int c = roundToPowerOfTwo(capacity);
        this.mask = c - 1;
        this.maxSize = (int) (loadFactor * c);
        this.keys = new Object[c];
    }

    public boolean add(T value) {
        final Object[] a = keys;
        final int m = mask;
        // value must be non-null, since hashCode is called on it.
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            // Walks the probe run until a free slot or an equal element; free slots remain because
            // the table doubles before it fills.
            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        // E.g. the 12th add into 16 slots reaches maxSize 12 and doubles the table to 32 with
        // threshold 24.
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    public boolean remove(T value) {
        Object[] a = keys;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        // An empty slot ends the search: removeEntry keeps each probe run contiguous, so no match
        // can lie beyond a gap.
        while (curr != null) {
            if (curr.equals(value)) {
                return removeEntry(pos, a, m);
            }
            pos = (pos + 1) & m;
            curr = a[pos];
        }
        return false;
    }

    /** Clears slot pos and shifts later entries of the same probe run back into place. */
    public boolean removeEntry(int pos, Object[] a, int m) {
        size--;
        int last;
        int slot;
        Object curr;
        for (;;) {
            last = pos;
            pos = (pos + 1) & m;
            for (;;) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                slot = mix(curr.hashCode()) & m;
                // Moves curr into the hole at last only when its home slot lies outside the cyclic
                // range (last, pos]. E.g. with mask 15, last 3 and pos 5, home 4 stays and home 2
                // moves to 3. When pos has wrapped below last, the range splits, hence the second
                // test.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            // The moved entry's old slot becomes the new hole, and scanning resumes after it.
            a[last] = curr;
        }
    }

    public void rehash() {
        Object[] a = keys;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];
        // Copies exactly size entries while scanning down from the end, so size must match the
        // occupied slots.
        for (int j = size; j-- != 0; ) {
            while (a[--i] == null) { } // skip empty slots
            int pos = mix(a[i].hashCode()) & m;
            // No equality check is needed, because the entries are already distinct.
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[i];
        }
        this.mask = m;
        this.maxSize = (int) (newCap * loadFactor);
        this.keys = b;
    }

    public static int mix(int x) {
        // Multiplying spreads the bits, and XOR with the top half brings high bits into the low
        // ones that mask keeps. Without it, hashes differing only above bit 16 would land in the
        // same slot of a small table.
        final int h = x * INT_PHI;
        return h ^ (h >>> 16);
    }

    /**
     * Returns the live array, nulls included. Readers skip null slots, and a rehash swaps in a new
     * array, which leaves this one stale.
     */
    public Object[] keys() {
        return keys;
    }

    public int size() {
        return size;
    }

    private static int roundToPowerOfTwo(int value) {
        // Rounds up to a power of two: 10 gives 16, 16 gives 16, 17 gives 32.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
