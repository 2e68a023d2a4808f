package app.json.sql;

import java.sql.Timestamp;

import json.internal.TypeReference;

/**
 * Captures java.sql.Timestamp as a type argument for TypeReference.
 */
public class SqlTypes$SqlTimestampToken extends TypeReference<Timestamp>  {
}
