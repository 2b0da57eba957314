/*
 * Adapters between CoroutineScope and CoroutineLauncher: one wraps a scope, one shares a Flow as
 * StateFlow.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun CoroutineScope.coroutinesLauncher() = CoroutineLauncher(this)

/**
 * Sharing runs in launcher.scope(), so cancelling that scope stops upstream collection.
 */
fun <T> Flow<T>.stateIn(
    launcher: CoroutineLauncher,
    started: SharingStarted,
    initialValue: T,
): StateFlow<T> = stateIn(launcher.scope(), started, initialValue)
