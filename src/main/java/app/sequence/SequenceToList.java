/*
 * Copies every element of a Kotlin sequence, in iteration order, into a new list and returns it as
 * a read-only list.
 */
package app.sequence;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceToList extends SequenceUtils {

    final public static <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // The filled list goes through Kotlin's read-only optimization, which may return a smaller
        // list for empty or one-element results.
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
