/*
 * Declares clearCachedViews for subclasses; nothing in this class calls it.
 */
package base;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's fragments; subclasses drop the views they cache.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void clearCachedViews();
}
