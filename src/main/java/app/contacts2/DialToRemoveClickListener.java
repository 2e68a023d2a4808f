package app.contacts2;

import android.view.View;

import app.contacts2.ContactsViewModel.DialToAdapter;

import app.items.ContentItem;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ClickableItemBindingBase;
import app.ui.binding.ViewDataBindingHolder;

import java.util.List;

/**
 * Removes the bound item from the dial-to adapter when clicked.
 */
public final class DialToRemoveClickListener implements View.OnClickListener {
    public final DialToAdapter adapter;
    public final ViewDataBindingHolder holder;

    public DialToRemoveClickListener(DialToAdapter dialToAdapter, ViewDataBindingHolder viewDataBindingHolder) {
        this.adapter = dialToAdapter;
        this.holder = viewDataBindingHolder;
    }

    @Override
    public final void onClick(View view) {
        ContentItem contentItem;
        DialToAdapter dialToAdapter = this.adapter;
        ViewDataBindingHolder viewDataBindingHolder = this.holder;
        Intrinsics.checkNotNullParameter(dialToAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewDataBindingHolder, "$holder");
        List items = dialToAdapter.items;
        contentItem = ((ClickableItemBindingBase) viewDataBindingHolder.binding).item;
        Intrinsics.checkNotNullParameter(items, "<this>");
        // Matches by equals, so the first equal item is removed. The item must be present: indexOf
        // gives -1 otherwise, and remove(-1) throws.
        int indexOf = items.indexOf(contentItem);
        dialToAdapter.items.remove(indexOf);
        // Called after the list change, with the same index and a count of 1.
        dialToAdapter.notifyItemRangeRemoved(indexOf, 1);
    }
}
