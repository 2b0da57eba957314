/*
 * A two-state signal: loading, then loaded with the resolved playback resource.
 */
package app.model

@Deprecated("Don't use this, it's obsolete and used only to inform ads has loaded. It should be replaced")
sealed interface LoadState {
    data object Loading : LoadState
    data class ResourceLoaded(val playbackResource: MediaSource2) : LoadState
}
