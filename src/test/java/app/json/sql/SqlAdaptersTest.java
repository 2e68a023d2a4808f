/*
 * Checks the Gson type adapters for java.sql.Date, Time and Timestamp that SqlTypes' three
 * factories supply. One Gson instance carries all three adapters. The first test serializes
 * values, parses them back and compares them, and the second feeds text that no adapter can parse.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import java.sql.Time;
import java.sql.Timestamp;
import org.junit.Test;
import static org.junit.Assert.*;

public class SqlAdaptersTest {
    /**
     * All three factories are registered before create(), because the built Gson instance cannot
     * change afterwards.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(SqlTypes.dateFactory)
            .registerTypeAdapterFactory(SqlTypes.timeFactory)
            .registerTypeAdapterFactory(SqlTypes.timestampFactory).create();

    @Test
    public void eachTypeWritesAndReadsBackAndKeepsNull() throws Exception {
        java.sql.Date date = java.sql.Date.valueOf("2024-03-05");
        assertEquals(date, gson.fromJson(gson.toJson(date), java.sql.Date.class));
        Time time = Time.valueOf("13:45:30");
        assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
        Timestamp stamp = Timestamp.valueOf("2024-03-05 13:45:30");
        String json = gson.toJson(stamp);
        // Timestamp is written through the java.util.Date adapter, so both give the same text for
        // the same millisecond.
        assertEquals(gson.toJson(new java.util.Date(stamp.getTime())), json); // same text as java.util.Date
        // The value has no fraction of a second, so the text form loses nothing and equals
        // compares true.
        assertEquals(stamp, gson.fromJson(json, Timestamp.class));
        for (Class<?> type : new Class<?>[] {java.sql.Date.class, Time.class, Timestamp.class}) {
            @SuppressWarnings("unchecked") TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(type);
            // For every type, JSON null reads as null and a null value writes as the literal null.
            assertNull(type.getName(), adapter.fromJson("null"));
            assertEquals(type.getName(), "null", adapter.toJson(null));
        }
    }

    @Test
    public void unparseableText() {
        // Date and Time rethrow the ParseException as JsonIOException; Timestamp goes through
        // Gson's Date adapter, which throws JsonSyntaxException.
        assertThrows(JsonIOException.class, () -> gson.fromJson("\"not a date\"", java.sql.Date.class));
        assertThrows(JsonIOException.class, () -> gson.fromJson("\"25 o'clock\"", Time.class));
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"not a date\"", Timestamp.class));
    }
}
