/*
 * Reacts to a tap on a contact row by reading the item bound to the holder and branching on how
 * many contacts the entry holds. With none it shows a debug toast, with one it queues a
 * DialToEntry on the view model's dialToAdapter, and with more it opens a cancellable chooser
 * dialog handled by DialTargetClickListener.
 */
package app.contacts2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialto.DialToEntry
import app.items.ContentItem
import app.ui.binding.ToggleItemBinding
import app.ui.binding.ViewDataBindingHolder
import app.util.DebugToast

class DialClickListener(private val adapter: ContactsViewModel, private val holder: ViewDataBindingHolder<*>) : View.OnClickListener {
	override fun onClick(view: View) {
		// Throws if the binding is not a ToggleItemBinding or has no item set.
		val content = (holder.binding as ToggleItemBinding)
				.item!!
		val entry = content.contact

		if (entry.contacts.isEmpty()) {
			DebugToast.debug("Not found target to dial.")
		}
		else if (entry.contacts.size == 1) {
			val number = entry.id
			adapter.dialToAdapter.addItem(ContentItem(DialToEntry(number, 0)))
		} else {
			val list = entry.contacts.toTypedArray()
			val dialog = AlertDialog.Builder(view.context)
					.setTitle("Select")
					.setItems(list, DialTargetClickListener(adapter, entry))
					.setCancelable(true)
					.create()
			dialog.setCanceledOnTouchOutside(true)
			dialog.show()
		}
	}
}
