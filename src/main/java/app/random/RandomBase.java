/*
 * nextInt asks current() for its Random on every call, so subclasses decide per call which Random
 * is used.
 */
package app.random;

import java.util.Random;

/** IntSource backed by a java.util.Random that subclasses supply. */
public abstract class RandomBase extends IntSource {
    public abstract Random current();

    @Override
    public int nextInt() {
        return current().nextInt();
    }
}
