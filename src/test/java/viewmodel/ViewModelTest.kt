/*
 * Checks that a counting view model adds posted and started inputs to its state, logs each under
 * its class name, and does not apply a post made after clear.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Unconfined
import kotlinx.coroutines.launch
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test

class ViewModelTest {
	@Test
	fun postStartAndClear() {
		val lines = ArrayList<String>()
		class Counter : ViewModel<Int, Int>(0, ViewModelConfig(Logger { lines += it }) { CoroutineScope(Unconfined) }) {
			override fun CoroutineScope.execute(i: Int) = launch { ui.value += i }
		}
		with(Counter()) {
			post(2)
			clear()
			post(4)
			CoroutineScope(Unconfined).start(3)
			// 2 from the first post plus 3 from start.
			assertEquals(5, ui.value)
		}
		assertEquals("[Source=Counter 2, Source=Counter State at Integer 2, Source=Counter 4, Source=Counter 3]", "$lines")
	}
}
