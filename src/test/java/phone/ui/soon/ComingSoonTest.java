/*
 * Checks under Robolectric that opening the screen for R.id.coming_soon_button through
 * Screens.open gives an AdBannerBinding whose adContainer holds exactly one AdView, with an ad
 * unit id equal to the admob_banner_id_1 string resource; StartExample.resetProcess runs before
 * each test.
 */
package phone.ui.soon;

import app.ui.binding.AdBannerBinding;

import com.google.android.gms.ads.AdView;

import io.jobtools.jailphone.R;

import org.junit.Before;
import phone.app.StartExample;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.ui.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComingSoonTest {

    @Before
    public void freshProcess() {
        StartExample.resetProcess();
    }

    @Test
    public void containerHoldsOneBannerWithTheUnitId() {
        AdBannerBinding b = (AdBannerBinding) Screens.open(R.id.coming_soon_button);
        assertEquals(1, b.adContainer.getChildCount());
        // The type is asserted before the cast on the next line, so a wrong view type fails as an
        // assertion instead of a ClassCastException.
        assertTrue(b.adContainer.getChildAt(0) instanceof AdView);
        AdView banner = (AdView) b.adContainer.getChildAt(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.admob_banner_id_1), banner.getAdUnitId());
    }
}
