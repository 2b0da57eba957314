/*
 * Models the details screen as loading, loaded paged covers, or an error with an optional cause.
 */
package app.sellelio.details

import de.renmezo.pluggable.core.cover.DetailsCover
import paging.UiState

sealed class DetailsState {
    data object Loading : DetailsState()
    data class AssetsLoaded(val data: UiState<DetailsCover>) : DetailsState()
    data class Error(val throwable: Throwable?) : DetailsState()
}
