/*
 * Builds Kotlin sequences that can be iterated only once, either from an existing iterator or from
 * a no-argument function called for every value. Both methods wrap the result in
 * ConstrainedOnceSequence unless it already is one, so a second iteration throws.
 */
package app.sequence;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public class SequenceUtils {
  /** Wraps an iterator in a sequence. */
  final public static <T> Sequence<T> asSequence(final Iterator<? extends T> source) {
    Intrinsics.checkNotNullParameter(source, "<this>");
    Sequence asSequence = new Sequence<T>() {

      @Override
      @SuppressWarnings("unchecked")
      public Iterator<T> iterator() {
        // Every call hands back the same iterator, so only the first walk sees any elements.
        return (Iterator<T>) source;
      }
    };
    if (!(asSequence instanceof ConstrainedOnceSequence)) {
      return new ConstrainedOnceSequence(asSequence);
    }
    return asSequence;
  }

  /**
   * Returns a sequence whose first and following values all come from the given function.
   */
  final public static <T> Sequence<T> generate(final Function0<? extends T> nextFunction) {
    final class NextValue extends Lambda<T> implements Function1<T, T> {
      public NextValue() {
        super(1);
      }

      @Override
      public final T invoke(T it) {
        // The previous value must be non-null but is otherwise ignored; each value comes from
        // nextFunction.
        Intrinsics.checkNotNullParameter(it, "it");
        return nextFunction.invoke();
      }
    }
    // generateSequence ends the sequence at the first null that nextFunction returns.
    Sequence generatingSequence = SequencesKt.generateSequence(nextFunction, new
        NextValue());
    if (!(generatingSequence instanceof ConstrainedOnceSequence)) {
      return new ConstrainedOnceSequence(generatingSequence);
    }
    return generatingSequence;
  }
}
