/*
 * Holds a button's title string and color resource ids; the color defaults to grey_light.
 */
package app.errors3

import de.renmezo.pluggable.core.R

data class ErrorButtonProperties(val title: Int, val color: Int = R.color.grey_light)
