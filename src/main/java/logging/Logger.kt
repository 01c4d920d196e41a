/*
 * Logs to an output function; with returns a logger prefixing each line with key=value.
 */
package logging

public class Logger(private val out: (String) -> Unit = ::println) {
	public fun with(tag: Pair<String, Any?>): Logger = Logger { out("${tag.first}=${tag.second} $it") }

	public fun log(message: Any): Unit = out("$message")
}
