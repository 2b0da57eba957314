/*
 * Exposes a font family holding one font resource, registered at normal weight.
 */
package app.interactions

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import de.ixviren.interactivity.dalradex.R

val font: FontFamily = FontFamily(
    Font(R.font.campton_book, weight = FontWeight.Normal)
)
