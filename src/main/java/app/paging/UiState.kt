package app.paging

/** The paged content of a screen; the same as [paging.UiState]. */
typealias UiState<T> = paging.UiState<T>
