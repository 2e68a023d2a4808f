package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import phone.DataBinderMapperImpl;

public class ViewDataBindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;
    public final Integer variableId; //If not specified, 'binding.setVariable()' will not be invoked.

    /**
     * Inflates the template layout and produces a view holder of the layout binding's correct type.
     *
     * @param layoutId   the layout to inflate
     * @param parent     the parent viewGroup of the inflated layout.
     */
    public ViewDataBindingHolder(int layoutId, ViewGroup parent, Integer variableId) {
        // Not attached to parent, because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));

        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.itemView;
        this.variableId = variableId;

        DataBinderMapper mapper = new DataBinderMapperImpl();
        // Unchecked cast. B must match the binding class generated for layoutId.
        B castedBinding = (B) DataBindingUtil.getBinding(view);

        //Either get the binding from the view directly, or via its layout tag
        if(castedBinding == null) {
            Object rawTag = view.getTag();
            if (!(rawTag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }

            String tag = (String)rawTag;
            int id = mapper.getLayoutId(tag);
            // 0 means the mapper does not know the tag.
            if (id == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + rawTag);
            }
            // Created without a binding component.
            castedBinding = (B) mapper.getDataBinder(null, view, id);
        }

        // A null binding from the mapper fails here rather than later.
        Intrinsics.checkNotNull(castedBinding);
        this.binding = castedBinding;
    }
}
