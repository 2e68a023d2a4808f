package app.json.sql;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * This class holds the factories for the java.sql.Date, java.sql.Timestamp
 * and java.sql.Time types. It also performs a simple check to see if those types
 * are available. If they are, the factories are set. Otherwise, the factories
 * are 'null'.
 */
public final class SqlTypes {
    public static final boolean sqlAvailable;
    public static TypeAdapterFactory dateFactory;
    public static TypeAdapterFactory timeFactory;
    public static final TypeAdapterFactory timestampFactory;

    static {
        boolean sql = false;
        try {
            // Probes by name, so the adapter classes are touched only when java.sql exists.
            Class.forName("java.sql.Date");
            sql = true;
        }
        catch(ClassNotFoundException e) {
            // java.sql is not available
        }
        sqlAvailable = sql;

        TypeAdapterFactory factory = null;
        // When java.sql is missing, all three factories stay null. Callers must null-check before
        // registering them.
        if(SqlTypes.sqlAvailable) {
            SqlTypes.dateFactory = SqlDateAdapter.FACTORY;
            SqlTypes.timeFactory = SqlTimeAdapter.FACTORY;
            factory = SqlTimestampAdapter.FACTORY;
        } else {
            dateFactory = timeFactory = null;
        }
        timestampFactory = factory;
    }

    /**
     * Captures java.sql.Date as a type argument for TypeToken.
     */
    public static class SqlDateToken extends TypeToken<Date>  {
    }

    /**
     * Captures java.sql.Timestamp as a type argument for TypeToken.
     */
    public static class SqlTimestampToken extends TypeToken<Timestamp>  {
    }
}
