/*
 * Holds a value and calls every registered watcher with each newly assigned value, in registration
 * order.
 */
package live

import java.util.concurrent.CopyOnWriteArrayList

public class MutableLive<T>(initial: T) {
	private val watchers = CopyOnWriteArrayList<(T) -> Unit>()

	public var value: T = initial
		set(v) {
			field = v
			watchers.forEach { it(v) }
		}

	public fun watch(watcher: (T) -> Unit) {
		watchers += watcher
	}

	public fun stopAll(): Unit = watchers.clear()
}
