/*
 * Fills the manage-apps screen when its binding is created. The cart list is reset from the
 * permitted apps in Apps.INSTANCE. The installed list is rebuilt from packages that have both a
 * launch intent and a readable label, sorted by label. Installed entries are added one at a time
 * on the main thread through an Rx stream, and its subscription is kept in the view model's
 * compositeDisposable. The fragment then observes the selection and sets the view model on the
 * binding.
 */
package app.manage

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.model.AppEntry
import app.model.AppInfo
import app.ui.binding.AppsBindingBase
import app.ui.binding.BindingFragment
import io.jobtools.jailphone.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import phone.data.prefs.Apps

class ManageAppsFragment : BindingFragment<ViewDataBinding>(R.layout.fragment_manageapps) {

  override fun bindBinding(binding: ViewDataBinding) {
    binding as AppsBindingBase

    val vm = ViewModelProvider(this).get(AppsViewModel::class.java)
    requireContext()

    val cartAdapter = vm.cartAdapter
    val appsInCart = Apps.INSTANCE.permittedApps
    val newItems = appsInCart.map { AppEntry(it) }
    cartAdapter.items.clear()
    cartAdapter.items.addAll(newItems)
    cartAdapter.notifyDataSetChanged()

    val pm = vm.packageManager()
    val launchables = pm.getInstalledPackages(0)
    val packageLabels = launchables.mapNotNull {
      // Packages without a launch intent are dropped, and the intent is used only as this filter.
      val intent = pm.getLaunchIntentForPackage(it.packageName) ?: return@mapNotNull null
      // Apps whose label can't be resolved are skipped
      val label = try {
        AppInfo.packageManager().getApplicationLabel(
          AppInfo.packageManager().getApplicationInfo(it.packageName, 0)
        ).toString()
      } catch (e: Throwable) {
        return@mapNotNull null
      }
      AppInfo(it.packageName, label)
    }

    val sorted = packageLabels.sortedWith(compareBy { it.label })
    // The package queries and sort above run on the calling thread; only the AppEntry wrapping
    // goes to the computation scheduler.
    // The installed list is rebuilt each time the view is made.
    vm.installedAdapter.replaceItems(emptyList())
    val disposable = Observable.fromIterable(sorted)
      .subscribeOn(Schedulers.computation())
      .concatMap { Observable.just(AppEntry(it)) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Each emission appends one entry and notifies only that position, so rows appear as they
        // arrive.
        vm.installedAdapter.items.add(it)
        vm.installedAdapter.notifyItemInserted(vm.installedAdapter.items.size - 1)
      }, {
        it.printStackTrace()
      }, {
      })

    vm.compositeDisposable.add(disposable)

    vm.selection.observe(this, SelectionObserver(this))

    binding.setItem(vm)
  }

}
