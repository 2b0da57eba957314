package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the chat SDK's start-up work runs on. */
object DispatcherProvider {
    val IO: CoroutineDispatcher = Dispatchers.IO
}
