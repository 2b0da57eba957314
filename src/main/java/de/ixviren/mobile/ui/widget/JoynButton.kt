/*
 * Holds a button's settings as an immutable value that can be rendered later: Content hands every
 * field to a composable JoynButton call that also takes the modifier, and turns the UiText label
 * into a string during composition. ButtonStyle chooses between a solid Flat fill and an Ambient
 * gradient. Its Defaults companion holds the shared preset instances. Presets builds cancel, retry
 * and understood buttons from string resources and uses gradientSecondary unless another style is
 * passed.
 */
package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.R
import text.UiText
import app.theme.ColorPalette

data class JoynButton(
  val label: UiText?,
  val style: ButtonStyle,
  @DrawableRes
  val icon: Int? = null,
  val contentPadding: PaddingValues? = null,
  val enabled: Boolean = true,
  val loading: Boolean = false,
  val shape: Shape? = null,
  val action: () -> Unit,
) : ComposableContent {
  /**
   * A null label stays null through the safe call, so the composable gets no text; every other
   * field is passed on unchanged.
   */
  @Composable
  override fun Content(modifier: Modifier) {
    JoynButton(
      label = label?.text(),
      style = style,
      modifier = modifier,
      icon = icon,
      enabled = enabled,
      loading = loading,
      contentPadding = contentPadding,
      shape = shape,
      action = action,
    )
  }

  /**
   * Sealed, so a when over a style needs only the Flat and Ambient branches.
   */
  sealed interface ButtonStyle {
    companion object Defaults {
      /**
       * Filled Button with gradient style from ForegroundFull to PrimaryDark
       */
      val gradientPrimary =
        Ambient(
          gradientColors = listOf(ColorPalette.ForegroundFull, ColorPalette.PrimaryDark),
          contentColor = ColorPalette.ForegroundLight
        )

      /**
       * Filled Button with gradient style from SecondaryLight to SecondaryDark, at half
       * opacity
       */
      val gradientSecondary = Ambient(
        gradientColors = listOf(
          ColorPalette.SecondaryLight.copy(alpha = 0.5f),
          ColorPalette.SecondaryDark.copy(alpha = 0.5f)
        ),
        contentColor = ColorPalette.ForegroundFull
      )

      /**
       * Filled Button with gradient style from Tertiary color to Tertiary color Light
       */
      val gradientTertiary =
        Ambient(
          gradientColors = listOf(ColorPalette.Tertiary, ColorPalette.TertiaryLight),
          contentColor = ColorPalette.ForegroundLight
        )

      /**
       * Filled Button with BackgroundShortVideo color
       */
      val flatContained =
        Flat(
          container = ColorPalette.BackgroundShortVideo,
          content = ColorPalette.ForegroundFull
        )

      /**
       * Flat button on the BackgroundHome color
       */
      val flatText = Flat(
        container = ColorPalette.BackgroundHome,
        content = ColorPalette.ForegroundFull
      )

      /**
       * The style a button gets when none is chosen, the same as the presets' default.
       */
      fun create(): ButtonStyle = gradientSecondary
    }

    /**
     * Solid fill: container is the background color and content the foreground color.
     */
    data class Flat(
      val container: Color,
      val content: Color
    ) : ButtonStyle

    /**
     * Gradient fill: gradientColors holds the color stops in order (two in every Defaults preset)
     * and contentColor is the foreground.
     */
    data class Ambient(
      val gradientColors: List<Color>,
      val contentColor: Color
    ) : ButtonStyle
  }

  /**
   * Each factory sets only label, style and action, so icon, contentPadding and shape stay null,
   * enabled stays true and loading stays false.
   */
  companion object Presets {
    fun cancel(
      style: ButtonStyle = ButtonStyle.Defaults.gradientSecondary,
      action: () -> Unit
    ) = JoynButton(label = UiText.fromResource(R.string.button_title_cancel), style = style, action = action)

    fun retry(
      style: ButtonStyle = ButtonStyle.Defaults.gradientSecondary,
      action: () -> Unit
    ) = JoynButton(label = UiText.fromResource(R.string.error_retry_button_title), style = style, action = action)

    /** [retry] with the default style. */
    fun retryWithDefaults(action: () -> Unit) = retry(action = action)

    /**
     * Built like cancel and retry; only the string resource differs.
     */
    fun understood(
      style: ButtonStyle = ButtonStyle.Defaults.gradientSecondary,
      action: () -> Unit
    ) = JoynButton(label = UiText.fromResource(R.string.button_title_understood), style = style, action = action)
  }
}
