package app.sequence;

import base.SequenceSupport;

import functions.NullaryFunction;
import functions.UnaryFunction;

import internal.Checks;
import internal.LambdaBase;

import java.util.Iterator;

public class SequenceUtils extends SequenceSupport {
  /** Wraps an iterator in a sequence. */
  final public static <T> Sequence<T> asSequence(final Iterator<? extends T> source) {
    Checks.checkParameterNotNull(source, "<this>");
    Sequence asSequence = new Sequence<T>() {

      @Override
      @SuppressWarnings("unchecked")
      public Iterator<T> iterator() {
        // Every call returns the same source iterator, so a second walk continues where the first
        // one stopped.
        return (Iterator<T>) source;
      }
    };
    if (!(asSequence instanceof ConstrainedSequence)) {
      return new ConstrainedSequence(asSequence);
    }
    return asSequence;
  }

  /**
   * Returns a sequence whose first and following values all come from the given function.
   */
  final public static <T> Sequence<T> generate(final NullaryFunction<? extends T> nextFunction) {
    final class NextValue extends LambdaBase implements UnaryFunction<T, T> {
      public NextValue() {
        super(1);
      }

      @Override
      public final T invoke(T it) {
        // The previous value only passes the null check; every following element comes from a new
        // nextFunction call.
        Checks.checkParameterNotNull(it, "it");
        return nextFunction.invoke();
      }
    }
    // nextFunction is passed both on its own and inside NextValue, so the first value and each
    // later value all come from it.
    Sequence generatingSequence = new GeneratingSequence(nextFunction, new
        NextValue());
    if (!(generatingSequence instanceof ConstrainedSequence)) {
      return new ConstrainedSequence(generatingSequence);
    }
    return generatingSequence;
  }
}
