package app.json.sql;

import java.sql.Date;

import com.google.gson.reflect.TypeToken;

/**
 * Captures java.sql.Date as a type argument for TypeToken.
 */
public class SqlTypes$SqlDateToken extends TypeToken<Date>  {
}
