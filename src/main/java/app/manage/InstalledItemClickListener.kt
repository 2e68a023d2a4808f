/*
 * Click listener for an installed-app row. It reads the AppEntry bound to the row's
 * ActionItemBinding and passes it to cartAdapter.addItem; a row with no bound item does nothing.
 */
package app.manage

import android.view.View
import app.model.AppEntry
import app.ui.binding.ActionItemBinding
import app.ui.binding.ViewDataBindingHolder

/**
 * Adds the tapped installed app to the permitted apps (the cart).
 */
class InstalledItemClickListener(private val viewModel: AppsViewModel, private val holder: ViewDataBindingHolder<*>) : View.OnClickListener {
	override fun onClick(view: View) {
		val entry: AppEntry = (holder.binding as ActionItemBinding).item ?: return
		viewModel.cartAdapter.addItem(entry)
	}
}
