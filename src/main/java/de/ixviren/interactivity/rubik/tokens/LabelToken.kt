/*
 * Holds label text styling that Jackson reads from a JSON token, skipping unknown keys and passing
 * color through ColorDeserializer, and turns its fontFamily string into Compose font data.
 * getUiFont looks up a font resource whose name is derived from that string, and getFontStyle
 * reads the style from the same string.
 */
package de.ixviren.interactivity.rubik.tokens

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import app.ui.res.FontLoader
import androidx.compose.ui.text.font.FontStyle
import text.ExtraMetadata
import androidx.compose.ui.text.font.FontFamily

@JsonIgnoreProperties(ignoreUnknown = true)
class LabelToken(
    @JsonProperty("height") val height: Float? = null,
    @JsonProperty("width") val width: Float? = null,
    @JsonProperty("border") val border: Border? = null,
    @JsonProperty("color") @JsonDeserialize(using = ColorDeserializer::class) val color: Int,
    @JsonProperty("lineHeight") val lineHeight: Int? = null,
    @JsonProperty("fontSize") val fontSize: Int,
    @JsonProperty("fontFamily") private val fontFamily: String,
    @JsonProperty("opacity") val opacity: Float? = null,
    @JsonProperty("letterSpacing") val letterSpacing: Float? = null,
    @JsonProperty("textDecoration") val textDecoration: String? = null,
) {

    // "Family Name Style" resolves to the font resource "family_name"
    @SuppressLint("DiscouragedApi")
    private fun getFontResource(context: Context): Int {
        return context.resources
            .getIdentifier(
                fontFamily.lowercase().replaceFirst(" ", "_").split(" ").first(),
                "font",
                context.packageName
            )
    }

    // Only a three-word family name carries a style as its last word
    fun getFontStyle(): FontStyle {
        val parts = this.fontFamily.split(" ")
        // Example: "Open Sans Italic" gives Italic, while "Roboto Italic" has only two parts and
        // stays Normal; the match on "Italic" is case-sensitive.
        return if (parts.size == 3 && parts.last() == "Italic")
            FontStyle.Italic
        else FontStyle.Normal
    }

    fun getUiFont(context: Context): FontFamily {
        return try {
            // getIdentifier returns 0 when no font resource has the derived name, for example
            // "Roboto" looks for "roboto", and that case skips loading and uses Typeface.DEFAULT.
            val typeface = getFontResource(context).takeIf { it != 0 }
                ?.let { FontLoader.getFont(context, it) } ?: Typeface.DEFAULT
            ExtraMetadata.fromTypeface(typeface)
        } catch (e: Resources.NotFoundException) {
            // A resource that cannot be loaded also falls back to the default typeface rather than
            // failing.
            ExtraMetadata.fromTypeface(Typeface.DEFAULT)
        }
    }
}
