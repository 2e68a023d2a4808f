/*
 * Tests the dial pad. Screens.open returns the panel binding, key finds a key by its label among
 * the itemList rows, and click drains the main looper so titleText shows the new number before
 * each assertion. The tests cover appending digits, dropping the last one with toggleButton,
 * copying to the clipboard, clearing, and copy leaving the clipboard alone for an empty or blank
 * number.
 */
package phone.ui.dial;

import android.content.ClipData;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.ClipboardPanelBinding;

import io.jobtools.jailphone.R;

import org.junit.Before;
import phone.app.StartExample;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import phone.ui.Screens;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DialTest {

    @Before
    public void freshProcess() {
        StartExample.resetProcess();
    }

    /** The key row showing this label (item_dial_button's binding_1 button). */
    private static View key(ClipboardPanelBinding b, String label) {
        for (int i = 0; i < b.itemList.getChildCount(); i++) {
            // Each row holds its key TextView as child 0.
            TextView button = (TextView) ((ViewGroup) b.itemList.getChildAt(i)).getChildAt(0);
            // contentEquals compares directly against the CharSequence text.
            if (label.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void keysAppendDeleteDropsLastCopyCopiesClearEmpties() {
        ClipboardPanelBinding b = (ClipboardPanelBinding) Screens.open(R.id.dial_button);
        // All twelve rows are laid out, so key can reach any of them.
        assertEquals(12, b.itemList.getChildCount());
        click(key(b, "1"));
        click(key(b, "2"));
        click(key(b, "3"));
        assertEquals("123", b.titleText.getText().toString());
        // toggleButton drops the last digit: 123 becomes 12.
        click(b.toggleButton);
        assertEquals("12", b.titleText.getText().toString());
        click(b.copyButton);
        assertEquals("12", Screens.clip());
        click(b.clearButton);
        assertEquals("", b.titleText.getText().toString());
    }

    @Test
    public void copyOfEmptyOrBlankKeepsClipboardAndDeleteOnEmptyStaysEmpty() {
        ClipboardPanelBinding b = (ClipboardPanelBinding) Screens.open(R.id.dial_button);
        // Pre-fills the clipboard, so a copy that writes nothing can be told apart from one that
        // does.
        Screens.clipboard().setPrimaryClip(ClipData.newPlainText("x", "kept"));
        // Delete on an empty number leaves it empty.
        click(b.toggleButton);
        assertEquals("", b.titleText.getText().toString());
        click(b.copyButton);
        assertEquals("kept", Screens.clip());
        // Sets the number directly on the state, bypassing the keys, to get whitespace only.
        b.state.titleData.setValue(" \t ");
        ShadowLooper.idleMainLooper();
        click(b.copyButton);
        assertEquals("kept", Screens.clip());
        // Surrounding blanks of a non-blank number are copied unchanged.
        b.state.titleData.setValue(" 5");
        ShadowLooper.idleMainLooper();
        click(b.copyButton);
        assertEquals(" 5", Screens.clip());
    }
}
