/*
 * Header state for the compilation detail screen, starting as loading with an empty cover.
 */
package app.compilation

import de.renmezo.pluggable.core.cover.CompilationCover

internal data class CompilationDetailHeaderUiState(
    val compilation: CompilationCover = CompilationCover(""),
    val isLoading: Boolean = true,
    val error: CompilationDetailStateError? = null
)
