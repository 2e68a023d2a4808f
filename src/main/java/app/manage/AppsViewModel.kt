/*
 * Holds the state for the app management screen: an adapter for installed apps, an adapter for the
 * cart, and a LiveData for the selected entry. Each adapter's bind attaches a click listener that
 * carries this view model and the holder, so a tap can reach both lists and the selection.
 * packageManager() returns the PackageManager of the current Application, read from the weak
 * reference held in BindingAdapters.
 */
package app.manage

import app.ui.binding.ActionItemBinding
import app.ui.binding.BindingListAdapter
import app.ui.binding.SimpleItemBinding
import app.ui.binding.ViewDataBindingHolder
import android.app.Application
import android.content.pm.PackageManager
import app.model.AppEntry
import androidx.lifecycle.MutableLiveData
import app.util.BindingAdapters
import app.viewmodel.BaseViewModel
import io.jobtools.jailphone.R
import java.lang.ref.WeakReference

class AppsViewModel : BaseViewModel() {
  @JvmField val installedAdapter = InstalledAdapter()
  @JvmField val cartAdapter = CartAdapter()
  @JvmField val selection = MutableLiveData<AppEntry>()

  /**
   * Resolves the Application through the weak reference shared with rk.getApplication(), refilled
   * by reflection when unset or cleared; a null from currentApplication fails the cast.
   */
  fun packageManager(): PackageManager {
    if (BindingAdapters.applicationRef == null ||
      BindingAdapters.applicationRef?.get() == null) {
      val app = Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication")
          .invoke(null) as Application
      BindingAdapters.applicationRef = WeakReference<Application>(app)
    }
    val ref = BindingAdapters.applicationRef!!
    val app = ref.get()!!
    return app.packageManager
  }

  inner class InstalledAdapter : BindingListAdapter<AppEntry, ActionItemBinding>(R.layout.item_app_in_installed, 4) {
    override fun bind(holder: ViewDataBindingHolder<ActionItemBinding>, i: Int) {
      super.bind(holder, i)
      (holder.binding as ActionItemBinding).let {
        // A new InstalledItemClickListener is made on every bind, and it receives the holder
        // rather than a position.
        it.setClickListener(InstalledItemClickListener(this@AppsViewModel, holder))
      }
    }
  }

  inner class CartAdapter : BindingListAdapter<AppEntry, SimpleItemBinding>(R.layout.item_app_in_cart, 4) {
    override fun bind(holder: ViewDataBindingHolder<SimpleItemBinding>, i: Int) {
      super.bind(holder, i)
      (holder.binding as SimpleItemBinding).let {
        // Wired the same way as the installed list, but with CartItemClickListener.
        it.setClickListener(CartItemClickListener(this@AppsViewModel, holder))
      }
    }
  }
}
