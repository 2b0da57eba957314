/*
 * Holds the data for one teaser; a null cta omits the button, and a null image starts the DEFAULT
 * variant.
 */
package ui.teaser

import app.rubik.ui.RubikButtonViewModel
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides

data class InteractionTeaserContentViewModel(
    val header: InteractionTeaserContentHeaderViewModel,
    val cta: RubikButtonViewModel?,
    val question: String?,
    val image: String?,
    val buttonColorOverrides: ButtonColorOverrides?,
)
