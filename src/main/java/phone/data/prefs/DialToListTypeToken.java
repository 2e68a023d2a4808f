package phone.data.prefs;

import app.dialto.DialToEntry;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps the element type available at runtime, so the parser builds DialToEntry
 * elements.
 */
public final class DialToListTypeToken extends TypeToken<List<? extends DialToEntry>> {
}
