/*
 * Holds one pad key: its label and a two-argument callback taking the pressed View and a key
 * string, whose result type is left open.
 */
package app.clipboard;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * One key of the dial pad: its label and what a press does with it.
 */
public final class ItemModel {
    public final String label;
    public final Function2<View, String, ?> action;

    public ItemModel(String label, Function2<View, String, ?> action) {
        this.label = label;
        this.action = action;
    }
}
