/*
 * Observer that ignores the emitted AppEntry and calls the host activity's onBackPressed; once the
 * fragment is detached, activity is null and nothing happens.
 */
package app.manage

import androidx.lifecycle.Observer
import app.model.AppEntry

/**
 * The save button ends the selection: the screen goes back.
 */
class SelectionObserver(private val fragment: ManageAppsFragment) : Observer<AppEntry?> {
	override fun onChanged(value: AppEntry?) {
		fragment.activity?.onBackPressed()
	}
}
