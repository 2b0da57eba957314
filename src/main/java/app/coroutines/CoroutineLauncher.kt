package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutines in the scope it wraps; they are cancelled with that scope.
 */
class CoroutineLauncher(private val scope: CoroutineScope) {
    fun scope(): CoroutineScope = scope

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, block = block)
}

fun coroutineLauncher(scope: CoroutineScope) = CoroutineLauncher(scope)

/** The same as [coroutineLauncher], called on the scope: `scope.coroutineLauncher()`. */
@JvmName("coroutineLauncherOf")
fun CoroutineScope.coroutineLauncher() = CoroutineLauncher(this)
