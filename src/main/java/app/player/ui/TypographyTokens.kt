/*
 * Defines the shared text styles for the player UI, all built on one font family with a book face
 * and a bold face. The styles differ in size, weight, alignment and line height. Some leave
 * weight, alignment or line height unset, so those values come from any style they are merged with
 * or from the text defaults. The private styles can only be used inside this file.
 */
package app.player.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import de.ixviren.player.ui.R

/**
 * Font defaults to Normal weight, so Normal text uses campton_book and Bold text uses
 * campton_bold.
 */
private val campton = FontFamily(
    Font(R.font.campton_book),
    Font(R.font.campton_bold, weight = FontWeight.Bold),
)

/**
 * Matches titleStyle except that it sets start alignment.
 */
val subtitleStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 19.sp,
    )

val captionStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp,
    )

val bodyStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp,
    )

/**
 * Uses 20 sp bold with a 23 sp line height, the same size and line height as buttonStyle but with
 * an explicit Bold weight.
 */
private val smallBodyStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 23.sp,
    )

/**
 * No alignment is set, so it comes from the surrounding text or any merged style.
 */
val titleStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 19.sp,
    )

/**
 * Copies titleStyle and changes only the weight, so it keeps the 15 sp size and 19 sp line height.
 */
private val titleBoldStyle = titleStyle.copy(fontWeight = FontWeight.Bold)

val headlineStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 32.sp,
    )

/**
 * No weight is set, so the weight comes from any merged style or the Normal default, which gives
 * the book face.
 */
val buttonStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 20.sp,
        textAlign = TextAlign.Start,
        lineHeight = 23.sp,
    )

/**
 * No line height is set here or in the styles below that omit it, so line spacing follows the
 * font's own metrics.
 */
val chipStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )

val tagStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )

val labelStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
    )

val hintStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
    )

val overlineStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp,
    )

val badgeStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )

/**
 * Like buttonStyle, this sets no weight.
 */
val ctaStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 13.sp,
        textAlign = TextAlign.Start,
    )

val linkStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )

/**
 * Sets neither alignment nor line height.
 */
val footnoteStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
    )

private val smallLabelStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 14.sp,
    )

private val microStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 14.sp,
    )

/**
 * Same size and weight as microStyle, but with no alignment or line height.
 */
val timestampStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    )

private val metaStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp,
    )

private val tinyStyle =
    TextStyle(
        fontFamily = campton,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )
