/*
 * Shared coroutine dispatcher pointing at the main thread dispatcher.
 */
package compose.text

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val dispatcher: CoroutineDispatcher = Dispatchers.Main
