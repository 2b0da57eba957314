package flows

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow with [action] while the fragment's view exists; collection ends with the view. */
fun <T> Flow<T>.observeIn(fragment: Fragment, action: (T) -> Unit): Job =
    fragment.viewLifecycleOwner.lifecycleScope.launch { collect { action(it) } }
