/*
 * State of the compilation's episode list, with vibrant color, item covers, loading flag and
 * optional error, starting as loading.
 */
package app.compilation

import de.renmezo.pluggable.core.cover.CompilationItemCover

internal data class CompilationDetailItemsUiState(
    val compilationVibrantColor: String? = null,
    val compilationItems: List<CompilationItemCover> = emptyList(),
    val isLoading: Boolean = true,
    val error: Throwable? = null
)
