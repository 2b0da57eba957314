/*
 * A button label is either a drawable icon resource or text.
 */
package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes

sealed interface ButtonLabel {
  data class IconLabel(
    @get:DrawableRes val iconRes: Int
  ) : ButtonLabel

  data class TextLabel(val title: String) : ButtonLabel
}
