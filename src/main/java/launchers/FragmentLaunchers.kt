package launchers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecycle.launchRepeatingOnLifecycle

/** Runs [block] while the fragment's view lives. */
fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** Runs [block] each time the fragment's view reaches [state], and cancels it when the view drops below. */
fun Fragment.launchRepeatingOn(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.launchRepeatingOnLifecycle(state, block)
