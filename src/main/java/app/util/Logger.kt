/*
 * Prefixes messages with the current thread's name and prints them to standard output. The enabled
 * flag is kept for callers; format and output don't read it.
 */
package app.util

/**
 * The app's debug log: the flag is switched by App.onCreate; DebugToast writes every toast here.
 */
object Logger {
	var enabled: Boolean = false

	fun format(message: String): String = "[${Thread.currentThread().name}] $message"

	fun output(message: String) {
		println(message)
	}
}
