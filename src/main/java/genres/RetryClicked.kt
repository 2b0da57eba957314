package genres

/**
 * The filter sheet's reload button after the genres failed to load; GenreFilterViewModel loads them again.
 */
internal data object RetryClicked : GenresEvent
