/*
 * Shows a PIN entry screen with one masked cell per digit in a collected PinState, plus a title, a
 * message, an optional close button, an optional invalid-PIN error and a dismiss button. Content
 * collects the state flow, builds one FocusRequester per cell and moves focus whenever the state's
 * focusedIndex changes. Each cell sends edits and backspaces up through onValueChanged, with its
 * index and either a digit or null, and sends focus gains through onFocusChanged. The layout keeps
 * no digit values, so the cells change only when a new PinState arrives on the flow.
 */
package ageverification

import android.view.KeyEvent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.JoynButton as ButtonWidget
import de.ixviren.mobile.ui.widget.JoynIconButton as CloseButtonWidget
import app.orientation.DisplayedEffect
import kotlinx.coroutines.flow.StateFlow
import app.pelnefen.ui.AgeVerificationScreen
import app.theme.ColorPalette
import app.theme.MobileShapes as Shapes
import app.theme.MobileSpacings as Spacing
import app.theme.MobileTypography as Typography

/**
 * onValueChanged gets a cell index and either a digit from 0 to 9 or null for a cleared cell, and
 * onFocusChanged gets the index of the cell that gained focus.
 */
data class PinEntryLayout(
    private val state: StateFlow<PinState>,
    private val dismissButton: ButtonWidget,
    private val closeButton: CloseButtonWidget?,
    private val showInvalidPinError: Boolean,
    private val onValueChanged: (Int, Int?) -> Unit,
    private val onFocusChanged: (Int) -> Unit,
    private val onDisplayed: () -> Unit
) : AgeVerificationScreen {

    @Composable
    override fun Content(modifier: Modifier) {
        DisplayedEffect(onDisplayed)
        // This delegate shadows the constructor property, so below this line state is the current
        // PinState value, not the flow.
        val state by state.collectAsStateWithLifecycle()
        // Keyed on the digit count, so the requesters are rebuilt only when the number of cells
        // changes; with four digits the same four requesters survive recomposition, and
        // focusRequesterList[index] stays in range for every cell drawn below.
        val focusRequesterList = remember(state.digits.size) { List(state.digits.size) { FocusRequester() } }
        // This effect runs again on each change of focusedIndex, and getOrNull means an index
        // outside the list, such as -1 or 4 with four cells, requests no focus instead of
        // throwing.
        LaunchedEffect(key1 = state.focusedIndex) {
            focusRequesterList.getOrNull(state.focusedIndex)?.requestFocus()
        }
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            closeButton?.Content(Modifier.align(Alignment.TopStart).padding(top = Spacing.large, start = Spacing.large))
            Column(modifier = Modifier.align(Alignment.Center).padding(Spacing.medium), verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
                Text(text = stringResource(R.string.age_restriction_pin_entry_title), modifier = Modifier.fillMaxWidth(), overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center, maxLines = 2, style = Typography.title2.bold)
                Text(text = stringResource(R.string.age_restriction_pin_entry_message), modifier = Modifier.fillMaxWidth(), overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center, style = Typography.body.regular)
                Row(modifier = Modifier.fillMaxWidth().padding(Spacing.medium), horizontalArrangement = Arrangement.spacedBy(Spacing.medium, Alignment.CenterHorizontally)) {
                    // An entered digit is shown only as a bullet and an empty cell as "", so a
                    // field never holds the real digit.
                    state.digits.forEachIndexed { index, integer ->
                        val focused = index == state.focusedIndex
                        NumberTextField(
                            value = integer?.let { "\u2022" } ?: "",
                            isFocused = focused,
                            onValueChange = { newValue ->
                                val digitsInput = newValue.filter { it.isDigit() }
                                if (digitsInput.isNotBlank()) {
                                    // Typing into a cell that shows "•" yields e.g. "•7"; keeping
                                    // only the digits gives 7. Pasted input such as "12" passes
                                    // on only its first digit, 1.
                                    onValueChanged(index, digitsInput.first().digitToInt())
                                } else if (integer != null && newValue.isEmpty()) {
                                    // Reached only when a filled cell's bullet is deleted and the
                                    // text becomes "". Input with no digits, such as "•a", matches
                                    // neither branch, so the stored digit stays.
                                    onValueChanged(index, null)
                                }
                            },
                            onCleared = { onValueChanged(index, null) },
                            onFocused = { onFocusChanged(index) },
                            focusRequester = focusRequesterList[index]
                        )
                    }
                }
                // This flag comes from the constructor rather than from the state flow, so the
                // error shows or hides only when a new layout is built.
                if (showInvalidPinError) {
                    Text(text = stringResource(R.string.age_restriction_pin_entry_invalid_pin_error), modifier = Modifier.fillMaxWidth(), color = ColorPalette.error, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center, style = Typography.body.regular)
                }
                dismissButton.Content(Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }

    @Composable
    private fun NumberTextField(value: String, isFocused: Boolean, onValueChange: (String) -> Unit, onCleared: () -> Unit, onFocused: () -> Unit, focusRequester: FocusRequester) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = Typography.title1.bold.copy(color = ColorPalette.primary, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
            cursorBrush = SolidColor(ColorPalette.primary),
            modifier = Modifier
                .size(52.dp)
                .border(1.dp, if (isFocused) ColorPalette.primary else ColorPalette.outline, Shapes.medium)
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) onFocused() }
                .onKeyEvent {
                    // Backspace on an already empty field clears the digit
                    if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DEL && value.isEmpty()) onCleared()
                    // Returning false leaves the key event unconsumed, so the text field still
                    // handles the key itself after onCleared.
                    false
                },
            singleLine = true
        ) { innerTextField -> Box(contentAlignment = Alignment.Center) { innerTextField() } }
    }
}
