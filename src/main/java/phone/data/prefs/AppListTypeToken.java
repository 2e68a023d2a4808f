package phone.data.prefs;

import java.util.List;

import model.AppInfo;

import typing.TypeHolder;

/**
 * The subclass keeps the element type available at runtime, so the parser builds AppInfo elements.
 */
public final class AppListTypeToken extends TypeHolder<List<? extends AppInfo>> {
}
