package app.ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates layoutId through data binding and hands the typed binding to bindBinding.
 */
public abstract class BindingFragment<BINDING extends ViewDataBinding> extends BaseFragment {

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public final int layoutId;

    public BindingFragment(int layoutId) {
        super();
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container, because the fragment adds the returned view itself.
        ViewDataBinding genericBinding = DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        Intrinsics.checkNotNullExpressionValue(genericBinding, "inflate(\n               \u2026      false\n            )");
        genericBinding.setLifecycleOwner(this);
        //noinspection unchecked
        BINDING binding = (BINDING) genericBinding;
        bindBinding(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        cachedViews.clear();
    }

    /**
     * Called once per onCreateView, before the view is returned.
     */
    public abstract void bindBinding(BINDING binding);

}
