package app.json.sql;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes java.sql.Date as a month name, day and four-digit year. Month names follow the
 * default locale.
 */
public final class SqlDateAdapter extends TypeAdapter {
    /**
     * SimpleDateFormat is not thread-safe, so every parse and format runs under
     * synchronized(this).
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson jsonBuilder, TypeToken<T> typeToken) {
            // Returning null means this factory does not handle the type.
            return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    private SqlDateAdapter() {
    }

    @Override
    public java.sql.Date read(JsonReader in) throws IOException {
        synchronized (this) {
            // JsonToken.NULL marks a null token
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // The pattern has no time fields, so the result is midnight in the format's time
                // zone. Unparseable text is rethrown as JsonIOException.
                long utilDate = format.parse(in.nextString()).getTime();
                return new java.sql.Date(utilDate);
            } catch (ParseException e) {
                throw new JsonIOException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        java.sql.Date date = (java.sql.Date) value;
        synchronized (this) {
            out.value(date == null ? null : format.format(date));
        }
    }
}
