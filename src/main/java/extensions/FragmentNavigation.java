/*
 * Swaps screens through the source fragment's parent FragmentManager, so from must be attached.
 * commit is asynchronous, so the swap happens after navigate returns.
 */
package extensions;

import androidx.fragment.app.Fragment;

import io.jobtools.jailphone.R;

/**
 * Moves from one screen to the next in the activity's fragment container; Back returns.
 */
public final class FragmentNavigation {

    private FragmentNavigation() {
    }

    public static void navigate(Fragment from, Fragment to) {
        from.getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, to)
                .addToBackStack(null)
                .commit();
    }
}
