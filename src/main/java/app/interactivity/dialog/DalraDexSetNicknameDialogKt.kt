/*
 * Shows a dialog where the user types a nickname and submits it, showing progress and errors from
 * the request state it is given. The typed text lives in local saveable state. Submitting sends a
 * NicknameChangeRequest carrying that text through onEvent. The Active state passed in controls
 * the display: Updating disables submit and shows a spinner, and Failed adds an error line built
 * by the private errorText extension. The title, description, field and error go in
 * AccountDialogUi's top slot, and the two buttons go in its bottom slot.
 */
package app.interactivity.dialog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.renmezo.prirodor.R
import app.dalradex.requests.UserRequestState
import app.session2.NicknameError
import androidx.compose.material3.k
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.i
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.e
import androidx.compose.ui.text.style.f
import app.theme.ColorPalette
import app.theme.MobileTypography

/**
 * The dialog does not validate the nickname itself. Length, character and other problems reach the
 * user only when the caller passes a Failed state back in.
 */
@Composable
fun DalraDexSetNicknameDialog(
    state: UserRequestState.Active,
    modifier: Modifier = Modifier,
    onEvent: (DialogEvent) -> Unit = {},
) {
    // rememberSaveable keeps the typed text across recreation because a String can be saved
    // directly. The text starts empty and is never filled from state. An untouched field therefore
    // submits an empty string.
    var nickname by rememberSaveable { mutableStateOf("") }

    // The same onEvent lambda is passed as eventHandler, so anything AccountDialogUi emits reaches
    // the same handler as this dialog's own buttons.
    AccountDialogUi(
        modifier = modifier,
        eventHandler = onEvent,
        topContent = {
            // Dialog title
            Text(
                text = stringResource(R.string.joyn_me_nickname_dialog_title),
                style = MobileTypography.headline.bold,
            )

            // Dialog description
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.joyn_me_nickname_dialog_description),
                style = MobileTypography.body.regular.copy(
                    textAlign = TextAlign.f()
                ),
            )

            val interactionSource = remember { MutableInteractionSource() }

            // Nickname input field
            BasicTextField(
                value = nickname,
                onValueChange = { nickname = it },
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                textStyle = MobileTypography.callout.regular.copy(
                    color = ColorPalette.textPrimary,
                    textAlign = TextAlign.f(),
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.e(),
                    imeAction = ImeAction.b(),
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { },
                ),
                maxLines = 1,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = nickname,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.g(),
                            unfocusedContainerColor = Color.g(),
                            cursorColor = Color.i(),
                            errorCursorColor = Color.i(),
                            focusedIndicatorColor = Color.i(),
                            unfocusedIndicatorColor = Color.i(),
                        ),
                        contentPadding = TextFieldDefaults.k(0.dp, 10.dp, 0.dp, 4.dp),
                    )
                },
            )

            // Nickname error
            if (state is UserRequestState.Active.Failed) {
                // The error line depends only on state, not on the text. It stays visible while
                // the user edits the nickname and disappears only when a non-Failed state arrives.
                // Inside the is-check the smart cast to Failed makes the errorText extension
                // available.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = state.errorText,
                    color = ColorPalette.error,
                    style = MobileTypography.body.regular.copy(
                        textAlign = TextAlign.f()
                    ),
                )
            }
        },
        bottomContent = {
            TextButton(
                onClick = { onEvent(DialogEvent.Confirm) },
            ) {
                Text(text = "Abbrechen")
            }

            // Login action
            TextButton(
                onClick = {
                    onEvent(DialogEvent.NicknameChangeRequest(nickname))
                },
                enabled = state !is UserRequestState.Active.Updating
            ) {
                // Show loading for pending state
                if (state is UserRequestState.Active.Updating) {
                    // The spinner uses the same Updating condition that disables the button, so a
                    // second request cannot be sent while one is pending. The padding gives the
                    // spinner a fixed footprint of 78dp (29 + 20 + 29).
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(start = 29.dp, end = 29.dp)
                            .width(20.dp)
                            .height(20.dp),
                        color = ColorPalette.primary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // The label shows in every state except Updating, including Failed, so the
                    // user can retry with edited text.
                    Text(
                        text = stringResource(R.string.joyn_me_nickname_dialog_login_action),
                        style = MobileTypography.callout.bold,
                    )
                }
            }
        },
    )
}

/**
 * Turns each NicknameError into its localized message. The when is used as an expression without
 * an else branch, so it must cover every NicknameError value; a new value must get a case here or
 * the code will not compile.
 */
private val UserRequestState.Active.Failed.errorText: String
    @Composable
    get() = when (errorType) {
        NicknameError.ALREADY_TAKEN ->
            stringResource(R.string.joyn_me_nickname_error_already_taken)
        NicknameError.CONTAINS_INVALID_CHARACTERS ->
            stringResource(R.string.joyn_me_nickname_error_contains_invalid_characters)
        NicknameError.TOO_SHORT ->
            stringResource(R.string.joyn_me_nickname_error_too_short)
        NicknameError.TOO_LONG ->
            stringResource(R.string.joyn_me_nickname_error_too_long)
        NicknameError.PROFANITY_CHECK_FAILED ->
            stringResource(R.string.joyn_me_nickname_error_profanity_check_failed)
        NicknameError.TOO_MANY_NICKNAME_UPDATES ->
            stringResource(R.string.joyn_me_nickname_error_too_many_nickname_updates)
        NicknameError.UNKNOWN ->
            stringResource(R.string.joyn_me_nickname_error_unknown)
    }
