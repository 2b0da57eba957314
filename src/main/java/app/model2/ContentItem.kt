package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2

interface ContentItem : ClipInfo, Playable {
    /**
     * Images and age rating overrides must return non-null values.
     */
    fun getTitle(): Title2?
    override fun getImages(): List<Image>
    override fun getAgeRating(): AgeRating
    fun getType(): ClipType
    override fun getId(): String
    fun getParent(): ClipInfo?
    fun getTracking(): Tracking?
}
