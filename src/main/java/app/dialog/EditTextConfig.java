package app.dialog;

public final class EditTextConfig {
    public String title;
    /**
     * 1 is plain text. 129 adds the password variation, which masks input.
     */
    public int inputType = 1;
}
