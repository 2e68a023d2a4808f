/*
 * Wraps an AppInfo as one list row without adding state.
 */
package app.model;

/**
 * One row of an apps list.
 */
public final class AppEntry {
    public final AppInfo info;

    public AppEntry(AppInfo info) {
        this.info = info;
    }
}
