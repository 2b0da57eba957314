package app.model2

import de.renmezo.pluggable.core.apollo.Video

interface Playable : ParcelableItem {
    /**
     * The id is non-null, but details may be null.
     */
    val id: String
    val video: Video?
    val details: Video? get() = video
}
