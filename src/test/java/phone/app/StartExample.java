/*
 * Sets up a host for the app under Robolectric, starts the app, and records what the screen shows.
 * The static helpers are shared with other tests: installApp adds a launchable package, addContact
 * writes rows through the registered contacts provider, resetProcess clears state that would
 * outlive a test, and print dumps a view tree as indented text. The start test uses them in that
 * order: host data first, then the permission, then the activity, so the app sees everything when
 * it starts. It then prints the tree and saves a PNG of the window.
 */
package phone.app;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import contacts.provider.ContactsProviderStub;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part (installed apps, contacts, READ_CONTACTS), then the app and its
 * launcher activity through Robolectric; prints what the screen shows and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /** Installs a launchable app with the given label. */
    public static void installApp(String packageName, String label) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both PackageInfo and its ApplicationInfo carry the package name; nonLocalizedLabel is
        // what a label lookup returns without resources.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The activity name is the package name plus ".Main"; with the MAIN and LAUNCHER filter,
        // queries for launcher activities list it.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Each test is a new process: Kotpref's models keep the first test's SharedPreferences and
     * BindingAdapters the first test's application, so both start afresh.
     */
    public static void resetProcess() {
        app.util.BindingAdapters.applicationRef = null;
        phone.data.prefs.Apps.INSTANCE.clear();
        phone.data.prefs.DialTo.INSTANCE.clear();
        phone.data.prefs.Settings.INSTANCE.clear();
    }

    /** Adds a contact with its numbers to the contacts provider stand-in; returns its id. */
    public static String addContact(String name, String... numbers) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        // The provider answers the insert with a URI that ends in the new row's id; parseLong
        // throws if that segment is not a number.
        long id = Long.parseLong(app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact).getLastPathSegment());
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            // CONTACT_ID points each number row at its contact, which is how numbers are tied to
            // the contact.
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
        return String.valueOf(id);
    }

    /** Each visible view's class, id name and text. */
    public static void print(View view, String indent, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Views without an id print only their class name.
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            // Text views print their text in quotes; other views print their content description
            // in brackets, when they have one.
            out.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getContentDescription() != null) {
            out.append(" [").append(view.getContentDescription()).append(']');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are printed two spaces deeper than their parent, in child order.
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        resetProcess();
        installApp("org.example.calculator", "Calculator");
        installApp("org.example.camera", "Camera");
        // The provider must be registered before addContact, which inserts through it.
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsProviderStub.AUTHORITY);
        addContact("Mother", "010-1111-2222");
        addContact("Father", "010-3333-4444", "02-555-6666");
        // Granted before the activity starts, so the contact lists can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The content root holds only the app's views, without the window decor.
        View root = activity.findViewById(android.R.id.content);
        StringBuilder out = new StringBuilder();
        print(root, "", out);
        System.out.println(out);

        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor view, which setup() has already laid out; the NATIVE
        // graphics mode lets the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // Creates target/screenshots if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + png);
    }
}
