package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the scope of the fragment's view; it is cancelled when the view is destroyed. */
fun Fragment.launchOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/**
 * Runs [block] each time the fragment's view reaches [state], and cancels it when the view falls
 * below that state.
 */
fun Fragment.repeatOnLifecycleState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(state, block)
    }
