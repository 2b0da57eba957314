/*
 * Keeps composable lambdas in properties of one object, so each is built once and the same
 * instance is handed out on every read. Each lambda only forwards to the Content function of a
 * nested object, so changing a nested object changes what its lambda draws. The nested objects
 * draw a clear icon, a placeholder text and a CreateProfileLayout preview.
 */
package app.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.mobile.ui.profile.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cached lambda objects for CreateProfileLayout and its preview.
 */
internal object CreateProfileLayoutSingletons {
    val getClearIconLambda: @Composable () -> Unit = { CreateProfileClearIcon.Content() }

    val getPlaceholderLambda: @Composable () -> Unit = { CreateProfilePlaceholderText.Content() }

    private val createProfileLambda: @Composable () -> Unit = {
        CreateProfileScreenPreview.Content()
    }

    object CreateProfileClearIcon {
        @Composable
        fun Content() {
            Icon(
                painter = painterResource(R.drawable.ic_create_profile_input_close),
                contentDescription = "Clear",
            )
        }
    }

    object CreateProfilePlaceholderText {
        @Composable
        fun Content() {
            Text(
                text = stringResource(R.string.create_profile_input_placeholder),
                style = MobileTypography.textBodyButton.placeholderStyle(),
            )
        }
    }

    object CreateProfileScreenPreview {
        @Composable
        fun Content() {
            // Sample data for the preview: a new flow holding "John" and callbacks that do
            // nothing, so typing or cancelling changes no state.
            CreateProfileLayout(
                name = MutableStateFlow("John"),
                nameCharactersLeft = ColorPalette.createProfileColor(),
                onNameChange = {},
                onCancelClick = {},
            ).preview()
        }
    }
}
