package state

/** The state of a loaded value: still loading, loaded, or failed with an error. */
sealed interface LoadState<out T> {
    data object Loading : LoadState<Nothing>
    data class Loaded<T>(val data: T) : LoadState<T>
    data class Failed(val error: Throwable) : LoadState<Nothing>
}
