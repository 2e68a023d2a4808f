package app.json.sql;

import java.sql.Timestamp;

import com.google.gson.reflect.TypeToken;

/**
 * Captures java.sql.Timestamp as a type argument for TypeToken.
 */
public class SqlTypes$SqlTimestampToken extends TypeToken<Timestamp>  {
}
