/*
 * Removes the dial-to row that its holder currently shows from the adapter's list, and tells the
 * adapter that only that row is gone.
 */
package app.contacts2;

import android.view.View;

import app.contacts2.ContactsViewModel.DialToAdapter;

import app.items.ContentItem;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ClickableItemBindingBase;
import app.ui.binding.ViewDataBindingHolder;

import java.util.List;

public final class DialToRemoveClickListener implements View.OnClickListener {
    public final DialToAdapter adapter;
    public final ViewDataBindingHolder holder;

    public DialToRemoveClickListener(DialToAdapter dialToAdapter, ViewDataBindingHolder viewDataBindingHolder) {
        this.adapter = dialToAdapter;
        this.holder = viewDataBindingHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        List items = adapter.items;
        ContentItem contentItem = ((ClickableItemBindingBase) holder.binding).item;
        Intrinsics.checkNotNullParameter(items, "<this>");
        // The row is found by equals on its bound item, not by holder position, so the first equal
        // item is the one removed.
        int indexOf = items.indexOf(contentItem);
        adapter.items.remove(indexOf);
        // E.g. index 2 gives notifyItemRangeRemoved(2, 1), so only the rows after it shift up.
        adapter.notifyItemRangeRemoved(indexOf, 1);
    }
}
