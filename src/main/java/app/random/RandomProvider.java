package app.random;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random current() {
        Object obj = this.storage.get();
        return (Random) obj;
    }
}
