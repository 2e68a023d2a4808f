/*
 * Holds an app's package name and label, and looks up its icon on each call through the
 * application's PackageManager.
 */
package app.model;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.util.BindingAdapters;

/**
 * One installed app, stored in the permitted list as its package name and label.
 */
public final class AppInfo {
    public final String packageName;
    public final String label;

    public AppInfo(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    /** The app's icon, or the system's default icon when the app is gone. */
    public Drawable getIcon() {
        // An app that is no longer installed raises NameNotFoundException; the default activity
        // icon then stands in, so binding still gets a drawable.
        try {
            return packageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager().getDefaultActivityIcon();
        }
    }

    /**
     * Fetched from the application on every call rather than cached.
     */
    public static PackageManager packageManager() {
        return BindingAdapters.getApplication().getPackageManager();
    }
}
