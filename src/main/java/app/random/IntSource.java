/*
 * Abstract supplier of ints, with a shared default instance whose every request is forwarded to a
 * random provider held in a static field.
 */
package app.random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class IntSource {
    public static final DefaultIntSource DEFAULT = new DefaultIntSource(null);
    /**
     * Declared after DEFAULT, so it is initialised later in static order.
     */
    public static final IntSource SOURCE = new RandomProvider();

    public abstract int nextInt();

    public static final class DefaultIntSource extends IntSource implements Serializable {
        public DefaultIntSource(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            // SOURCE is read on each call rather than at construction, so DEFAULT works even
            // though it is created before SOURCE.
            return IntSource.SOURCE.nextInt();
        }
    }
}
