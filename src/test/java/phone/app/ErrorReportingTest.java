/*
 * Checks how errors that no subscriber handles reach the user as toasts. unhandled subscribes to a
 * failing Maybe with only a success consumer, which makes RxJava pass the error to RxJavaPlugins'
 * handler. The main looper is idled because the toast is posted. The debug flag set through
 * DebugToast decides whether causes other than the app's own exceptions are shown.
 */
package phone.app;

import android.widget.Toast;

import app.error.DefaultMessageException;
import app.error.SimpleException;
import app.util.DebugToast;
import io.reactivex.Maybe;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Errors no subscriber handled reach App.reportUnhandledError through RxJavaPlugins. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTest {

    @Before
    public void freshProcess() {
        // Clears stored preferences and the cached application before each test.
        StartExample.resetProcess();
    }

    /** Fails the way the app's streams do: subscribed with no error consumer. */
    private static void unhandled(Throwable cause) {
        // With no error consumer, RxJava wraps the cause in OnErrorNotImplementedException before
        // handing it on, which is why the debug toast below starts with that name.
        Maybe.error(cause).subscribe(value -> { });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appErrorShowsItsMessageAsErrorToast() {
        unhandled(new SimpleException("Mismatched"));
        assertEquals("Mismatched", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Only the one error toast appears, with no debug toast added.
        assertEquals(1, ShadowToast.shownToastCount());   // no debug toast besides
    }

    @Test
    public void failureIsSilentAndOtherCausesOnlyInDebug() {
        DebugToast.ToastUtil.setDebugEnabled(true);
        unhandled(new DefaultMessageException(null, 1));
        // This cause shows nothing, even with debug on.
        assertEquals(0, ShadowToast.shownToastCount());

        DebugToast.ToastUtil.setDebugEnabled(false);
        unhandled(new java.io.IOException("disk"));
        // Outside debug, a foreign exception shows nothing.
        assertEquals(0, ShadowToast.shownToastCount());

        DebugToast.ToastUtil.setDebugEnabled(true);
        unhandled(new java.io.IOException("disk"));
        assertEquals("DEBUG:OnErrorNotImplemented:\njava.io.IOException: disk",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyOtherThrowableShowsItsMessage() {
        // Passed to the handler directly, without RxJava's wrapping, so the exception's own
        // message is shown.
        RxJavaPlugins.onError(new IllegalStateException("broken state"));
        ShadowLooper.idleMainLooper();
        assertEquals("broken state", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG);
    }
}
