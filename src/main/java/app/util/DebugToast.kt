/*
 * Shows toasts from any thread by posting a runnable to the main looper, where the previous toast
 * is cancelled before the new one appears and the message is also passed to Logger. show, debug
 * and error all go through showToast with the application context, and debug messages appear,
 * prefixed with DEBUG:, only while debugEnabled is true.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import java.lang.ref.WeakReference

class DebugToast protected constructor():Toast(null) {
	companion object ToastUtil {
		var toastRef: WeakReference<Toast>? = null
		var debugEnabled: Boolean = false
		val appContext: Context get() {
			return BindingAdapters.application
		}
		fun showToast(context: Context?, text: CharSequence, duration: Int) {
			val runnable = ToastRunnable(context, text, duration)
			Handler(Looper.getMainLooper()).post(runnable)
		}
		fun show(text: CharSequence) {
			showToast(appContext, text, Toast.LENGTH_SHORT)
		}
		fun debug(debugMessage: CharSequence) {
			if(debugEnabled) {
				show("DEBUG:${debugMessage}")
			}
		}
		fun error(o: Any) {
			when(o)
			{
				is Throwable -> {
					// A throwable with no message still shows a long toast that reads Null
					// message.
					showToast(appContext, o.message ?: "Null message", Toast.LENGTH_LONG)
				}
				else -> {
					showToast(appContext, o.toString(), Toast.LENGTH_SHORT)
				}
			}
		}
		// Replaces the previously shown toast and logs the message.
		class ToastRunnable(private val context: Context?, private val msg: CharSequence, private val duration: Int):Runnable {
			override fun run() {
				toastRef?.get()?.cancel()
				toastRef = null
				val toast = Toast.makeText(context, msg, duration)
				toastRef = WeakReference(toast)
				toast.show()
				val message = msg.toString()
				if (Logger.enabled) {
					Log.d("#TOAST", Logger.format(message))
				}
				Logger.output(Logger.format(message))
			}
		}
	}
}
