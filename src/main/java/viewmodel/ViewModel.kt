/*
 * Holds observable UI state and routes each input to the subclass's execute, logging inputs and
 * every state change. post runs execute on the lazily built scope, start in a caller's scope;
 * clearing stops watchers, then cancels the scope.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import live.MutableLive
import logging.Logger

/**
 * @param I = Input, can be any object.
 * @param S = State, can be any object
 */
public abstract class ViewModel<in I : Any, S : Any> @JvmOverloads constructor(
	initialState: S,
	config: ViewModelConfig = ViewModelConfig(),
) : PlatformViewModel() {

	public val logger: Logger = config.logger.with("Source" to this::class.simpleName)

	public val ui: MutableLive<S> = MutableLive(initialState)

	/**
	 * Built on first use, so clearing before any post builds a scope only to cancel it.
	 */
	public val coroutineScope: CoroutineScope by lazy(config.scopeBuilder)

	protected abstract fun CoroutineScope.execute(i: I): Any

	init {
		// Logs every state change
		ui.watch { s -> log("State at ${s.toDetailedString}") }
	}

	public open fun post(i: I) {
		log(i)
		coroutineScope.execute(i)
	}

	public open fun CoroutineScope.start(i: I) {
		log(i)
		execute(i)
	}

	private fun log(message: Any) = logger.log(message)

	private val Any.toDetailedString get() = "${javaClass.simpleName} $this"

	protected override fun onCleared() {
		ui.stopAll()
		coroutineScope.cancel()
	}
}

/**
 * The default scope uses a SupervisorJob, so one failed child coroutine does not cancel its
 * siblings.
 */
public class ViewModelConfig(
	public val logger: Logger = Logger(),
	public val scopeBuilder: () -> CoroutineScope = { CoroutineScope(Dispatchers.Default + SupervisorJob()) },
)
