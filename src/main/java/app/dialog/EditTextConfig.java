package app.dialog;

import android.text.InputType;

public final class EditTextConfig {
    public String title;
    /**
     * Plain text; the password variation masks input.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;
}
