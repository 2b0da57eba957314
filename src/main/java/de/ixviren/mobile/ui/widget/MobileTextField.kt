/*
 * Wraps a single-line Material TextField as ComposableContent. It keeps its own TextFieldValue for
 * the cursor and selection, and passes only the plain text of each edit to onValueChange. That
 * local state is rebuilt whenever the value passed in changes. If requestFocusImmediately is set,
 * the field takes focus and shows the keyboard once, when it first enters composition. The IME
 * action is Search, and pressing it only hides the keyboard.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class MobileTextField(
  val placeholderText: UiText?,
  val value: String,
  val requestFocusImmediately: Boolean,
  private val testIdentifier: Enum<*>?,
  private val onValueChange: (String) -> Unit,
) : ComposableContent {

  @Composable
  override fun Content(modifier: Modifier) {
    // Recreated whenever the external value changes, with the cursor placed at the end
    val textFieldState = remember(value) {
      // Example: the value "abc" gives TextRange(3), a collapsed selection with the cursor after
      // the last character. An empty value puts the cursor at 0.
      mutableStateOf(
        TextFieldValue(
          text = value,
          selection = TextRange(value.length)
        )
      )
    }

    // Delegating to the state lets the edit callback below store the full TextFieldValue, so the
    // cursor and selection survive recompositions while the value stays the same.
    var text by textFieldState

    val textStyle = MobileTypography.subhead.book
    val keyboard = LocalSoftwareKeyboardController.current

    // Remembered so that the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so this runs once when the field enters composition. Later changes to
    // requestFocusImmediately do not run it again.
    LaunchedEffect(Unit) {
      if (requestFocusImmediately) {
        focusRequester.requestFocus()
        // The keyboard controller can be null; in that case only focus is requested.
        keyboard?.show()
      }
    }

    // The test tag is added only when testIdentifier is non-null. All indicator colours below
    // match the background, which hides the underline in every state.
    TextField(
      value = text,
      modifier = modifier
        .then(testIdentifier?.let { Modifier.testTag(it) } ?: Modifier)
        .focusRequester(focusRequester),
      onValueChange = {
        text = it
        onValueChange(it.text)
      },
      placeholder = @Composable {
        // When placeholderText is null, the placeholder slot draws nothing.
        placeholderText?.let {
          Text(
            text = it.text(),
            modifier = Modifier.padding(top = MobileSpacings.half),
            color = ColorPalette.secondary,
            style = MobileTypography.subhead.book,
          )
        }
      },
      textStyle = textStyle,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
      keyboardActions = KeyboardActions(
        onSearch = {
          keyboard?.hide()
        }
      ),
      singleLine = true,
      colors = TextFieldDefaults.colors(
        focusedTextColor = ColorPalette.white,
        unfocusedTextColor = ColorPalette.white,
        focusedContainerColor = ColorPalette.background,
        unfocusedContainerColor = ColorPalette.background,
        cursorColor = ColorPalette.white,
        focusedIndicatorColor = ColorPalette.background,
        unfocusedIndicatorColor = ColorPalette.background,
        disabledIndicatorColor = ColorPalette.background,
      )
    )
  }
}
