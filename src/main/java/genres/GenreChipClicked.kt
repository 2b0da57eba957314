package genres

/**
 * A genre chip of the filter sheet was tapped; GenreFilterViewModel toggles the genre of this id.
 */
internal data class GenreChipClicked(val id: String) : GenresEvent
