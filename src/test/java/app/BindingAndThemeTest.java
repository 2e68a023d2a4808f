/*
 * Robolectric tests for the data-binding mapper, the BindingAdapters helpers and
 * ElevationOverlayProvider. Every layout registered in the mapper is inflated under AppTheme and
 * checked both ways, tag to id and id to binder. The adapters are driven with edge values such as
 * null, sign-bit bytes and a RecyclerView without a grid. The overlay provider is built under
 * light, dark and non-Material themes to pin the values it reads.
 */
package app;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.theme.ElevationOverlayProvider;
import app.util.BindingAdapters;
import io.jobtools.jailphone.R;
import phone.DataBinderMapperImpl;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BindingAndThemeTest {
    /**
     * Layouts and the overlay provider resolve theme attributes, so the Robolectric application is
     * wrapped in AppTheme first.
     */
    private final Context context = themed(R.style.AppTheme);

    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    @Test
    public void mapperBindsEveryLayoutByItsTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Pins the count, so a layout added to or dropped from the map fails the test here.
        assertEquals(15, DataBinderMapperImpl.LayoutTags.tagToLayoutId.size());
        for (Map.Entry<String, Integer> e : DataBinderMapperImpl.LayoutTags.tagToLayoutId.entrySet()) {
            View root = LayoutInflater.from(context).inflate(e.getValue(), null, false);
            // The inflated root's tag must equal the map key, because the binder is chosen by that
            // tag.
            assertEquals(e.getKey(), root.getTag());
            assertEquals((int) e.getValue(), mapper.getLayoutId(e.getKey()));
            // A null component is accepted here; the key doubles as the failure message.
            assertNotNull(e.getKey(), mapper.getDataBinder(null, root, e.getValue()));
        }
        // An unknown tag gives 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        View wrongTag = new View(context);
        wrongTag.setTag("layout/fragment_dial_0");
        // A known layout id whose root carries another layout's tag is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrongTag, R.layout.fragment_apps));
        // A layout id the mapper doesn't know yields null, whatever the tag says.
        assertNull(mapper.getDataBinder(null, wrongTag, android.R.layout.simple_list_item_1));
    }

    @Test
    public void bindingAdapters() {
        // Pinned pairs of input and result: 0, 1, 2 and 4 map to the next integer, while 3, 5 and
        // -1 map to 0.
        for (int[] c : new int[][] {{0, 1}, {1, 2}, {2, 3}, {4, 5}, {3, 0}, {5, 0}, {-1, 0}}) {
            assertEquals("code " + c[0], c[1], BindingAdapters.toLayoutCode(c[0]));
        }
        // Follows the byte's sign bit: 127 passes, and 0x80, which is -128 as a byte, fails.
        assertTrue(BindingAdapters.isPositive((byte) 127));
        assertFalse(BindingAdapters.isPositive((byte) 0x80));
        assertTrue(BindingAdapters.isUtf8Start((byte) 'a'));
        assertTrue(BindingAdapters.isUtf8Start((byte) 0xC3)); // lead byte of a two-byte sequence
        // 0x80 through 0xBF are UTF-8 continuation bytes, and both ends of that range are checked.
        assertFalse(BindingAdapters.isUtf8Start((byte) 0x80));
        assertFalse(BindingAdapters.isUtf8Start((byte) 0xBF));

        View view = new View(context);
        BindingAdapters.setVisible(view, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        // null counts as false and hides the view as GONE, not INVISIBLE.
        BindingAdapters.setVisible(view, null);
        assertEquals(View.GONE, view.getVisibility());

        RecyclerView list = new RecyclerView(context);
        BindingAdapters.setSpanCount(list, 3); // no layout manager yet: nothing to do
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        list.setLayoutManager(grid);
        BindingAdapters.setSpanCount(list, 4);
        // null leaves the span count at its last value, asserted next as 4.
        BindingAdapters.setSpanCount(list, null);
        assertEquals(4, grid.getSpanCount());
        list.setLayoutManager(new LinearLayoutManager(context));
        // Nothing is asserted after this call; the test only requires that it doesn't throw.
        BindingAdapters.setSpanCount(list, 5); // another layout manager is left alone
    }

    @Test
    public void elevationOverlayFollowsTheTheme() {
        // The app theme (MaterialComponents Light) leaves the overlay off; its surface is white.
        ElevationOverlayProvider light = new ElevationOverlayProvider(context);
        assertFalse(light.elevationEnabled);
        assertEquals(0xFFFFFFFF, light.surfaceColor);

        // The dark MaterialComponents theme turns it on, with colorOnSurface as overlay color.
        Context dark = themed(R.style.Theme_MaterialComponents);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        assertTrue(provider.elevationEnabled);
        // getColor's fallback of 1 differs from the 0 a theme without the attribute yields below,
        // so a match shows colorOnSurface was actually found.
        assertEquals(dark.obtainStyledAttributes(new int[] {R.attr.colorOnSurface}).getColor(0, 1), provider.overlayColor);

        // A theme without Material's attributes gives the defaults.
        ElevationOverlayProvider none = new ElevationOverlayProvider(themed(android.R.style.Theme_DeviceDefault));
        assertFalse(none.elevationEnabled);
        assertEquals(0, none.overlayColor);
        // Both colors fall back to 0 when the theme lacks Material's attributes.
        assertEquals(0, none.surfaceColor);
    }
}
