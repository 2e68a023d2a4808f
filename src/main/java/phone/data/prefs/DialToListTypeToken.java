package phone.data.prefs;

import dial.DialTarget;

import java.util.List;

import typing.TypeHolder;

/**
 * The subclass keeps the element type available at runtime, so the parser builds DialTarget
 * elements.
 */
public final class DialToListTypeToken extends TypeHolder<List<? extends DialTarget>> {
}
