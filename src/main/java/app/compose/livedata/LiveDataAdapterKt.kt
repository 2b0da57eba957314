package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Launches an effect to update the state when values are received from this [LiveData].
 * Whenever the underlying [LiveData] or the lifecycle owner changes, a [DisposableEffect] tears down
 * and re-registers an observer.
 *
 * @return a [State] associated with this [LiveData]
 */
@Composable
public fun <T> LiveData<T>.observeAsState(): State<T?> {
    // Starts from the current value, which is null until this LiveData has been set.
    return observeAsStateWithInitial(initial = value)
}

/**
 * Launches an effect to update the state when values are received from this [LiveData].
 * @see observeAsState
 *
 * Use this function if you have a non-null initial value and want the returned state to be non-null.
 *
 * Whenever the underlying [LiveData] or the lifecycle owner changes, a [DisposableEffect] tears down
 * and re-registers an observer.
 *
 * @param initial the value used while this [LiveData] has not been set yet
 * @return a [State] associated with this [LiveData]
 */
@Composable
public fun <R, T : R> LiveData<T>.observeAsStateWithInitial(initial: R): State<R> {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Not keyed, so the same state survives a change of LiveData or owner and the new observer
    // writes into it.
    val state = remember {
        // Once set, value holds a T, null only when T is nullable; the cast merely widens it to R.
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (isInitialized) value as T else initial)
    }
    // When either key changes, the old subscription is disposed, removing its observer before a
    // new one is added.
    DisposableEffect(this@observeAsStateWithInitial, lifecycleOwner) {
        subscribe(lifecycleOwner, state)
    }
    return state
}

private fun <R, T : R> LiveData<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    state: MutableState<R>
) = LiveDataSubscription(this, Observer<T> { state.handleNewValue(it) }).also { subscription ->
    observe(lifecycleOwner, subscription.observer)
}

private fun <R> MutableState<R>.handleNewValue(value: R) {
    this.value = value
}
