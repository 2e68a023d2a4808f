/*
 * Each request for a Random is answered with the one held in this instance's own storage object.
 */
package app.random;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random current() {
        return storage.get();
    }
}
