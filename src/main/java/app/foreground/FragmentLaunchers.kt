package app.foreground

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Fragment.launchInViewLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // viewLifecycleOwner throws while the fragment has no view, so call this only between
    // onCreateView and onDestroyView.
    val owner = viewLifecycleOwner
    // Launched in the view's scope, but repeated on the fragment's own lifecycle.
    return owner.lifecycleScope.launch {
        repeatOnLifecycle(state, block)
    }
}
