/*
 * Gathers static helpers in one companion: getting the Application and its strings, writing fields
 * into a Parcel, switching ad debug logging, launching an ad overlay, and looking up audio frame
 * sizes from fixed tables. Every Parcel writer follows one pattern. A null value writes at most a
 * bare header, and a non-null value is wrapped by beginVariableData and finishVariableData, which
 * back-fills the byte length once the value is in. Typed arrays and lists also write a count and a
 * size for each element through writeTypedItemWithSize. getApplication shares its cached
 * WeakReference with AppsViewModel.packageManager through BindingAdapters.
 */
package l3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import app.util.BindingAdapters
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import java.lang.ref.WeakReference

open class rk : cs0, ui2, t3.h1_2<Any> {

	override fun zza_4(): Any? {
		return q3.na.s.zza().o()
	}

	/**
	 * Any argument that is not a dq0, null included, makes the cast throw.
	 */
	override fun h(obj: Any?) {
		(obj as dq0).j()
	}

	companion object {
		@JvmField
		val r = rk()

		@JvmField
		val s = wz0(0)

		@JvmField
		val t = w11()

		@JvmField
		val u = al0(2)

		@JvmField
		val v = intArrayOf(1, 2, 3, 6)

		/**
		 * Indexed by frameSize's first argument. 44100 selects the frameWords44100 table, 32000
		 * selects the times-6 branch, and any other rate uses times 4.
		 */
		@JvmField
		val sampleRates = intArrayOf(48000, 44100, 32000)

		@JvmField
		val x = intArrayOf(24000, 22050, 16000)

		@JvmField
		val y = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

		/**
		 * Holds 19 entries, indexed by half of frameSize's second argument.
		 */
		@JvmField
		val bitrates = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256,
			320, 384, 448, 512, 576, 640)

		/**
		 * Uses the same 19 positions as bitrates. frameSize adds the low bit of its second
		 * argument to the entry and doubles the sum.
		 */
		@JvmField
		val frameWords44100 = intArrayOf(69, 87, 104, 121, 139, 174, 208,
			243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

		/**
		 * B is a separate rk instance, not the same object as r.
		 */
		@JvmField
		val B = rk()

		@JvmStatic
		fun getApplication(): Application {
			// The reflective ActivityThread.currentApplication() call runs only when no reference
			// is held or its Application has been collected, the same refill
			// AppsViewModel.packageManager() performs.
			if (BindingAdapters.applicationRef == null ||
					BindingAdapters.applicationRef?.get() == null) {
				val app = Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication")
						.invoke(null) as Application
				BindingAdapters.applicationRef = WeakReference<Application>(app)
			}
			val ref = BindingAdapters.applicationRef!!
			return ref.get()!!
		}

		@JvmStatic
		fun getString(i: Int): String {
			// Resolves the resource id against the Application, so callers need no Activity
			// context.
			return getApplication().getString(i)
		}

		/**
		 * Shared by writeBundle through writeTypedList: a null value writes only the bare id when z
		 * is set, otherwise nothing; a non-null value gets a header from beginVariableData, the
		 * value, then its length from finishVariableData.
		 */
		@JvmStatic
		fun writeBundle(parcel: Parcel, i: Int, bundle: Bundle?, z: Boolean) {
			if (bundle == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			parcel.writeBundle(bundle)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeByteArray(parcel: Parcel, i: Int, bytes: ByteArray?, z: Boolean) {
			if (bytes == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			// Parcel.writeByteArray writes its own length prefix, and that prefix falls inside the
			// wrapped region.
			val marker = beginVariableData(parcel, i)
			parcel.writeByteArray(bytes)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeIBinder(parcel: Parcel, i: Int, binder: IBinder?, z: Boolean) {
			if (binder == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			// The binder is written as an object reference, so it must be read back with
			// readStrongBinder at the same position.
			parcel.writeStrongBinder(binder)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeParcelable(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int, z: Boolean) {
			if (parcelable == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			// The flags in i2 go straight to the parcelable's own writeToParcel.
			parcelable.writeToParcel(parcel, i2)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeString(parcel: Parcel, i: Int, string: String?, z: Boolean) {
			if (string == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			parcel.writeString(string)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeStringArray(parcel: Parcel, i: Int, strings: Array<out String>?, z: Boolean) {
			if (strings == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			parcel.writeStringArray(strings)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeStringList(parcel: Parcel, i: Int, list: List<String>?, z: Boolean) {
			if (list == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			parcel.writeStringList(list)
			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeTypedArray(parcel: Parcel, i: Int, parcelables: Array<out Parcelable?>?, i2: Int, z: Boolean) {
			if (parcelables == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			val length = parcelables.size
			// Count first, then each slot is 0 for null or a length-prefixed element from
			// writeTypedItemWithSize.
			parcel.writeInt(length)

			for (i3 in 0 until length) {
				val parcelable = parcelables[i3]
				if (parcelable == null) {
					parcel.writeInt(0)
				} else {
					writeTypedItemWithSize(parcel, parcelable, i2)
				}
			}

			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun writeTypedList(parcel: Parcel, i: Int, list: List<*>?, z: Boolean) {
			if (list == null) {
				if (z) {
					parcel.writeInt(i or 0)
				}
				return
			}

			val marker = beginVariableData(parcel, i)
			val size = list.size
			parcel.writeInt(size)

			for (i2 in 0 until size) {
				// A non-Parcelable element throws ClassCastException after the header and count
				// have already been written.
				val parcelable = list[i2] as Parcelable?
				if (parcelable == null) {
					parcel.writeInt(0)
				} else {
					// Elements always get flags 0, while writeTypedArray passes on its caller's
					// flags.
					writeTypedItemWithSize(parcel, parcelable, 0)
				}
			}

			finishVariableData(parcel, marker)
		}

		@JvmStatic
		fun updateAdDebugLogging(context: Context) {
			val booleanValue: Boolean = lt.a.e()
			var i = 0
			// Logging is changed only when lt.a.e() is true and the global
			// development_settings_enabled value is non-zero. A failure while reading the setting
			// is logged and treated as off.
			if (booleanValue) {
				try {
					if (Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) != 0) {
						i = 1
					}
				} catch (e1: Exception) {
					p2.i1_2.k("Fail to determine debug setting.", e1)
				}
			}
			if (i == 0) {
				return
			}
			// x90.c is read while holding the x90.b lock, and no update starts when it is already
			// true.
			val c = synchronized(x90.b) {
				x90.c
			}
			if (!c) {
				val result = p2.v0(context).b()
				p2.i1_2.i("Updating ad debug logging enablement.")
				u12.g(result, "AdDebugLogUpdater.updateEnablement")
			}
		}

		@JvmStatic
		fun launchAdOverlay(context: Context, parcel: AdOverlayInfoParcel, z: Boolean) {
			// When B is 4 and t is null, the overlay is not sent to the ad activity. L() on s and
			// s() on P run if those fields are present. Then u4.e_2.g receives the Activity from
			// parcel.u only when r is non-null, r.A is true and that Activity exists; otherwise it
			// receives the passed context.
			if (parcel.B == 4 &&
					parcel.t == null) {
				val overlay = parcel.s
				overlay?.L()

				val event = parcel.P
				event?.s()

				val activity = parcel.u.m()
				val intentInfo = parcel.r

				val target =
						if (intentInfo != null && intentInfo.A &&
								activity != null) activity
						else context

				u4.e_2.g(target, intentInfo, parcel.z, if (intentInfo != null) intentInfo.z else null)
				return
			}

			// In every other case the parcel goes to the ad activity inside a one-entry Bundle
			// stored as an extra, and z is carried under the shouldCallOnOverlayOpened key.
			val intent = Intent()
			intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
			intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.D.u)
			intent.putExtra("shouldCallOnOverlayOpened", z)

			val bundle = Bundle(1)
			bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
			intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)

			if (!h3.g_2.a()) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
			}

			// Starting an activity from a context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK.
			if (context !is Activity) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}

			p2.v1_2.n(context, intent)
		}

		// Writes the field header and a length placeholder, returning the position after it
		@JvmStatic
		fun beginVariableData(parcel: Parcel, i: Int): Int {
			// OR with -65536 sets the upper 16 bits, so only the low 16 bits of i survive; the
			// zero is the slot finishVariableData() fills.
			parcel.writeInt(i or -65536)
			parcel.writeInt(0)
			// The returned position is where the value's bytes begin, and finishVariableData uses
			// it to find the placeholder four bytes earlier.
			return parcel.dataPosition()
		}

		// Back-fills the length placeholder written by beginVariableData()
		@JvmStatic
		fun finishVariableData(parcel: Parcel, i: Int) {
			val pos = parcel.dataPosition()
			parcel.setDataPosition(i - 4)
			// For example, if the value began at 108 and ended at 140, the int at 104 becomes 32
			// and writing resumes at 140.
			parcel.writeInt(pos - i)
			parcel.setDataPosition(pos)
		}

		@JvmStatic
		fun writeTypedItemWithSize(parcel: Parcel, parcelable: Parcelable, i: Int) {
			val old = parcel.dataPosition()
			// The 1 is a placeholder that is later overwritten with the element's byte length, and
			// the cursor ends up after the element. The slot can hold the 0 used for null only if
			// writeToParcel writes nothing.
			parcel.writeInt(1)

			val pos0 = parcel.dataPosition()
			parcelable.writeToParcel(parcel, i)

			val pos1 = parcel.dataPosition()
			parcel.setDataPosition(old)
			parcel.writeInt(pos1 - pos0)
			parcel.setDataPosition(pos1)
		}

		@JvmStatic
		fun frameSize(i: Int, i2: Int): Int {
			val i3 = i2 / 2
			// Valid only for i in 0..2 and i2 in 0..37; anything else returns -1. frameSize(1, 5):
			// sampleRates[1] is 44100, frameWords44100[2] + 1 = 105, result 210.
			if (i >= 0 && i < 3 && i2 >= 0 && i3 < 19) {
				val sampleRate = sampleRates[i]
				if (sampleRate == 44100) {
					val size = frameWords44100[i3] + (i2 and 1)
					return size + size
				}
				// Other rates scale the bitrate: frameSize(0, 4) gives 48 * 4 = 192, frameSize(2, 4)
				// gives 48 * 6 = 288.
				val bitrate = bitrates[i3]
				// 32000 multiplies the bitrate by 6 and the remaining rate, 48000, by 4. The low
				// bit of i2 plays no part in either case.
				if (sampleRate == 32000) {
					return bitrate * 6
				}
				return bitrate * 4
			}
			return -1
		}
	}
}
