package app.json.sql;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Delegates to the builder's java.util.Date adapter, so Timestamp uses the same text form as Date.
 */
public class SqlTimestampAdapter extends TypeAdapter {

    public final TypeAdapter<Date> dateAdapter;

    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson jsonBuilder, TypeToken<T> type) {
            if (type.getRawType() == Timestamp.class) {
                Objects.requireNonNull(jsonBuilder);
                // The Date adapter is looked up once, when this adapter is created.
                TypeAdapter<Date> dateAdapter = jsonBuilder.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            }
            return null;
        }
    };

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null from the Date adapter stays null. Otherwise only the millisecond value carries
        // over.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Written as a plain Date, so nanoseconds finer than what that adapter emits are lost.
        dateAdapter.write(out, timestamp);
    }
}
