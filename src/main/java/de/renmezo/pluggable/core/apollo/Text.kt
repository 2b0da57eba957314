/*
 * Pairs a possibly null text with its kind, as a Parcelable value.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Text(private val type: TextType, private val text: String?) : Parcelable{
    fun getText() = text
    fun getType() = type

    /**
     * UNKNOWN carries no string; TAGLINE_MESSAGE's string differs from its name.
     */
    enum class TextType(private val value: String?) {
        MAIN("main"),
        SEO("seo"),
        SHORT("short"),
        GENRE("genre"),
        TAGLINE_MESSAGE("tagLine"),
        LABEL("label"),
        UNKNOWN(null);

        companion object
    }
}
