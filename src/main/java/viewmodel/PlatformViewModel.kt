/*
 * Base class whose public clear runs the overridable onCleared teardown hook.
 */
package viewmodel

public abstract class PlatformViewModel {
	protected open fun onCleared() {}

	public fun clear(): Unit = onCleared()
}
