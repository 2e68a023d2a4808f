package app.json.sql;

import java.sql.Date;

import json.internal.TypeReference;

/**
 * Captures java.sql.Date as a type argument for TypeReference.
 */
public class SqlTypes$SqlDateToken extends TypeReference<Date>  {
}
