/*
 * Pairs a title type with optional text, and is Parcelable so it can travel in Android parcels.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title2(
    val type: TitleType,
    val text: String?
) : Parcelable {
    override fun toString(): String = "Text(type=$type, text=$text)"

    /**
     * Each type holds a private string; UNKNOWN holds null.
     */
    enum class TitleType(private val value: String?) {
        MAIN("main"),
        SEO("seo"),
        SHORT("short"),
        GENRE("genre"),
        TAGLINE_MESSAGE("tagLine"),
        LABEL("label"),
        UNKNOWN(null),
        ;

        companion object
    }
}
