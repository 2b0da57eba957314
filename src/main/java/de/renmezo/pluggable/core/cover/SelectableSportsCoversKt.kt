package de.renmezo.pluggable.core.cover

import app.core2.empty
import app.model2.MediaExtra
import app.model2.SelectableSport

/**
 * Extension function to map the [SelectableSport] entries of a [MediaExtra] list to [SelectableSportsCover]
 */
fun List<MediaExtra>?.toSelectableCovers(): List<SelectableSportsCover>? = this?.filterIsInstance<SelectableSport>()?.map {
    // Takes the first title's text; a null or empty title list, or null text, falls back to
    // empty().
    SelectableSportsCover(it.id, title = it.titles?.takeIf { it.isNotEmpty() }?.get(0)?.text ?: empty(),
        isSelected = it.isSelected)
}
