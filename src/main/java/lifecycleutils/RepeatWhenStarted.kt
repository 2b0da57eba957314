package lifecycleutils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the owner is started and cancels it when the owner stops; the returned job
 * ends with the owner.
 */
fun LifecycleOwner.repeatWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
