/*
 * Builds its layout in code: a single FrameLayout with the id fragment_container, which
 * FragmentNavigation replaces into. A fresh start puts the DashboardFragment there.
 */
package phone.app;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.jobtools.jailphone.R;

import phone.ui.dashboard.DashboardFragment;

/**
 * The launcher: one fragment container, the dashboard first.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id is set before setContentView so that fragments restored after recreation find
        // their container.
        container.setId(R.id.fragment_container);
        setContentView(container);
        // On recreation the FragmentManager restores the previous screen itself; replacing here
        // would discard it for a new dashboard.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new DashboardFragment())
                    .commit();
        }
    }
}
