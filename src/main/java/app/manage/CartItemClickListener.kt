/*
 * Click listener for a cart row. It finds the row's bound item in cartAdapter.items by equality,
 * removes it, and notifies the adapter of only that position.
 */
package app.manage

import android.view.View
import app.ui.binding.SimpleItemBinding
import app.ui.binding.ViewDataBindingHolder

/**
 * Removes the tapped app from the permitted apps (the cart).
 */
class CartItemClickListener(private val viewModel: AppsViewModel, private val holder: ViewDataBindingHolder<*>) : View.OnClickListener {
	override fun onClick(view: View) {
		val items = viewModel.cartAdapter.items
		val index = items.indexOf((holder.binding as SimpleItemBinding).item)
		// When the item is absent, for instance already removed, indexOf gives -1 and the list is
		// left as it is.
		if (index >= 0) {
			items.removeAt(index)
			viewModel.cartAdapter.notifyItemRemoved(index)
		}
	}
}
