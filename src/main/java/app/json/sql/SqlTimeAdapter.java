package app.json.sql;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes java.sql.Time as a 12-hour clock with an AM/PM marker. The marker follows the
 * default locale.
 */
public final class SqlTimeAdapter extends TypeAdapter {
    /**
     * Shared SimpleDateFormat is not thread-safe, so read and write lock this instance.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson jsonBuilder, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        synchronized (this) {
            // JsonToken.NULL marks a null token
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // Only time fields are parsed, so the date part comes from the format's defaults,
                // not from the current day.
                Date parse = format.parse(in.nextString());
                return new Time(parse.getTime());
            } catch (ParseException e) {
                throw new JsonIOException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Time time = (Time) value;
        synchronized (this) {
            // A null Time is written as a JSON null.
            out.value(time == null ? null : format.format(time));
        }
    }
}
