/*
 * Holds the clips screen's loading flag, last error and loaded covers.
 */
package app.ui.seriesclips

data class TrailerAndClipsViewState(
    val isLoading: Boolean? = false,
    val error: Throwable? = null,
    val data: List<de.renmezo.pluggable.core.cover.PlayableCover>? = null
)
