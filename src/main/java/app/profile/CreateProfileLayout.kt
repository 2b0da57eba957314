/*
 * Renders a profile-creation screen in Compose: a header row with a submit label, a title, a
 * profile placeholder and a single-line name field. The name arrives as a StateFlow and is
 * collected once in content, then passed down as a plain string to the placeholder and the field.
 * Edits are not stored locally; they go out through onNameChanged, so the screen only changes when
 * the owner emits a new value into the flow. Both the submit label and the clear button depend on
 * whether that collected name is empty.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ui.profile.R
import kotlinx.coroutines.flow.StateFlow
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.orientation.isLandscape
import util.isLargeScreen

/**
 * Holds no mutable state of its own. As a data class, equality compares the flow, the color and
 * both lambdas, and lambdas usually compare by identity.
 */
data class CreateProfileLayout(
    private val name: StateFlow<String>,
    private val iconColor: Color,
    private val onNameChanged: (String) -> Unit,
    private val onSubmit: () -> Unit
) : ProfileIconBase {

    @Composable
    override fun content(modifier: Modifier) {
        // Collection runs only while the lifecycle is at least STARTED. Because a StateFlow always
        // has a value, the first composition already shows the current name.
        val currentName by name.collectAsStateWithLifecycle()
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(ColorPalette.background)
                .padding(horizontal = MobileSpacings.screenHorizontal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().height(64.dp)
            ) {
                // The same emptiness check drives both the click and the color. An empty name
                // gives inactiveText and ignores taps, while "A" gives activeText and a tap calls
                // onSubmit.
                Text(
                    text = stringResource(R.string.fertig),
                    modifier = Modifier.align(Alignment.CenterEnd).clickable(
                        enabled = currentName.isNotEmpty()
                    ) { onSubmit() },
                    color = if (currentName.isNotEmpty()) ColorPalette.activeText else ColorPalette.inactiveText,
                    style = MobileTypography.button.secondary
                )
            }
            // Fills the remaining height so the inner column can be centered or top-aligned inside
            // it.
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight()
            ) {
                Column(
                    // Top-aligned with extra spacing in landscape, centered otherwise
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isLandscape()) Modifier.align(Alignment.TopCenter).padding(top = 48.dp)
                            else Modifier.align(Alignment.Center)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.create_profile_title),
                        modifier = Modifier.padding(bottom = MobileSpacings.small),
                        style = MobileTypography.title.primary
                    )
                    // Gets the collected name, so it changes each time the owner echoes a
                    // keystroke back through the flow.
                    profilePlaceholder(
                        name = currentName,
                        color = iconColor
                    )
                    Spacer(
                        modifier = Modifier.height(MobileSpacings.large)
                    )
                    inputLayout(
                        name = currentName,
                        onNameChanged = onNameChanged
                    )
                }
            }
        }
    }

    @Composable
    private fun inputLayout(
        name: String,
        onNameChanged: (String) -> Unit
    ) {
        // remember keeps one FocusRequester across recompositions. LaunchedEffect runs after the
        // composition is applied, so the focusRequester modifier below is already attached when
        // requestFocus is called.
        val focusRequester = remember { FocusRequester() }

        // Focus the input once when it first enters the composition
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // The value is the hoisted name. If onNameChanged does not feed the text back into the
        // flow, typing appears to have no effect. On large screens the width is capped at
        // ProfileDimens.maxInputWidth; otherwise the field fills the width.
        OutlinedTextField(
            value = name,
            onValueChange = onNameChanged,
            modifier = Modifier
                .then(
                    if (isLargeScreen()) Modifier.widthIn(max = ProfileDimens.maxInputWidth)
                    else Modifier.fillMaxWidth()
                )
                .focusRequester(focusRequester),
            textStyle = MobileTypography.input.secondary,
            label = {
                Text(
                    text = stringResource(R.string.create_profile_input_placeholder),
                    color = ColorPalette.hintText,
                    style = MobileTypography.input.primary,
                    modifier = Modifier
                        .background(ColorPalette.labelBackground)
                        .padding(MobileSpacings.small)
                )
            },
            trailingIcon = {
                if (name.isNotEmpty()) {
                    // Shown only for a non-empty name. It clears the field by sending "" through
                    // the same callback, which in turn disables the submit label.
                    IconButton(
                        onClick = { onNameChanged("") }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_minus_circle),
                            contentDescription = stringResource(R.string.delete),
                            tint = ColorPalette.activeText
                        )
                    }
                }
            },
            singleLine = true
        )
    }
}
