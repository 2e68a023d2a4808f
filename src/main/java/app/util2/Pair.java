package app.util2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both their components are equal.
 */
public final class Pair<A, B> implements Serializable {

    public final A first;
    public final B second;

    /**
     * Serialization succeeds only if both components are serializable.
     */
    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else {
            Pair pair = (Pair) other;
            // Compares first, then second. Both must match for equality.
            if (!Intrinsics.areEqual(this.first, pair.first)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.second, pair.second);
            }
        }
    }

    public int hashCode() {
        // A null component hashes as 0. The result is 31 * h(first) + h(second), so swapped pairs
        // usually hash differently.
        int result = first == null ? 0 : first.hashCode();
        result = result * 31;
        result += second == null ? 0 : second.hashCode();
        return result;
    }

    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
