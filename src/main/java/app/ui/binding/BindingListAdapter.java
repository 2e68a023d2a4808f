package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every row uses the same layout and variable id. The view type is ignored.
 */
public class BindingListAdapter<ITEM, B extends ViewDataBinding> extends RecyclerView.Adapter {

    public final int layoutId;
    public final Integer variableId;
    public final List<ITEM> items;

    public BindingListAdapter(int layoutId, Integer variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SimpleBindingViewHolder(parent, layoutId, variableId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ViewDataBindingHolder) holder, position);
    }

    public void bind(ViewDataBindingHolder<B> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ITEM item = items.get(position);
        // Null items are rejected at bind time.
        Intrinsics.checkNotNullParameter(item, "item");
        Integer variableId = holder.variableId;
        // Without a variable id nothing is bound, so the row keeps the contents of its previous
        // use.
        if (variableId != null) {
            holder.binding.setVariable(variableId, item);
            // Restores a row that might have been hidden.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.binding.getRoot().setTag(item);
            holder.binding.executePendingBindings();
        }
    }

    public final boolean hasItems() {
        return this.getItemCount() > 0;
    }

    public void addItems(List<? extends ITEM> newItems) {
        // Sizes are taken before and after appending, e.g. 3 items plus 2 inserts 2 at 3.
        int oldSize = this.getItemCount();
        this.items.addAll(newItems);
        int newSize = this.getItemCount();
        notifyItemRangeInserted(oldSize, newSize - oldSize);
    }

    public void addItem(ITEM item) {
        this.addItems(CollectionsKt.listOf(item));
    }

    /**
     * Clears first, so passing this adapter's own items list leaves it empty.
     */
    public void replaceItems(List<? extends ITEM> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }
}
