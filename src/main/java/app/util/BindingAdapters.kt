/*
 * Provides data-binding setters for RecyclerView and View attributes, a process-wide Application
 * lookup, and small integer and byte helpers. ContactsRepository and DebugToast reach the
 * application through the application property. The Application is found by reflection on first
 * use and held only weakly, so it is looked up again whenever the reference is missing or cleared.
 * The binding setters keep no state, and each one handles a null attribute value in its own way.
 */
package app.util

import android.app.Application
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.jobtools.jailphone.R
import java.lang.ref.WeakReference
import java.security.interfaces.ECPrivateKey
import l3.cs0
import ads.parcel.g42
import ads.parcel.k12
import ads.parcel.sk0
import ads.parcel.zh
import o2.o_2
import q3.ub
import t3.h1_2
import t3.i1_2
import t3.j1_2

class BindingAdapters() : cs0, k12, h1_2<Any> {

    constructor(key: ECPrivateKey, bytes: ByteArray, text: String, number: Int, config: g42) : this()

    override fun zza_4(): Any? {
        val current: i1_2 = j1_2.b
        return ub.s.zza().zza();
    }

    override fun h(value: Any?) {
        (value as o_2).a()
    }

    companion object {

        @JvmField
        var applicationRef: WeakReference<Application>? = null

        @JvmField
        val recyclerViewAttrs = intArrayOf(android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd)

        @JvmField
        val zeroInstance = zh(0)

        @JvmField
        val instance = BindingAdapters()

        @JvmField
        val oneInstance = sk0(1)

        @JvmField
        val secondInstance = BindingAdapters()

        @JvmStatic
        val application: Application
            get() {
                // Looks the application up again when nothing is cached yet or the weak reference
                // has been cleared; otherwise the cached instance is reused.
                if(applicationRef == null || applicationRef?.get() == null){
                    // Calls the static ActivityThread.currentApplication through reflection, so
                    // invoke takes null as its receiver, and a null result fails the cast to the
                    // non-null Application type.
                    applicationRef = WeakReference<Application>(Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application)
                }
                return applicationRef!!.get()!!
            }

        /**
         * Sets the adapter of a RecyclerView
         */
        @BindingAdapter("adapter")
        @JvmStatic
        fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
            view.adapter = adapter
        }
        @BindingAdapter("spanCount")
        @JvmStatic
        fun setSpanCount(view: RecyclerView, spanCount: Int?) {
            // A null span count leaves the layout manager unchanged.
            if(spanCount == null) {
                return
            }
            val layoutManager = view.layoutManager
            // The nullable type check also matches a RecyclerView with no layout manager, which
            // the safe call then skips; any non-grid layout manager is left as it is.
            if(layoutManager is GridLayoutManager?) {
                layoutManager?.setSpanCount(spanCount)
            }
        }

        @BindingAdapter("visible")
        @JvmStatic
        fun setVisible(view: View, value: Boolean?) {
            // Null counts as false, and GONE is used rather than INVISIBLE, so a hidden view also
            // gives up its layout space.
            view.visibility = if(value == true) View.VISIBLE else View.GONE
        }

        // Maps 0, 1, 2 and 4 to 1, 2, 3 and 5; any other value to 0.
        @JvmStatic
        fun toLayoutCode(value: Int): Int {
            return when(value) {
                0 -> 1
                1 -> 2
                2 -> 3
                4 -> 5
                else -> 0
            }
        }

        // True for bytes in the single-byte range 0..127.
        @JvmStatic
        fun isPositive(value: Byte): Boolean = value >= 0

        // False for UTF-8 continuation bytes (0x80..0xBF).
        @JvmStatic
        fun isUtf8Start(value: Byte): Boolean = value > -65
    }
}
