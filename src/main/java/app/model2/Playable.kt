package app.model2

import de.renmezo.pluggable.core.apollo.Video

interface Playable : ParcelableItem {
    /**
     * The id is non-null, but getDetails may return null.
     */
    fun getId(): String
    fun getDetails(): Video?
}
