/*
 * Captures List<? extends AppInfo> as a runtime type, so Gson builds AppInfo elements.
 */
package phone.data.prefs;

import java.util.List;

import app.model.AppInfo;

import com.google.gson.reflect.TypeToken;

public final class AppListTypeToken extends TypeToken<List<? extends AppInfo>> {
}
