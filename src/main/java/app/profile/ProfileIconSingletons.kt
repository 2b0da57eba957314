/*
 * Stores composable lambdas as properties of a single object, each forwarding to a nested object's
 * Content function. The nested objects draw an animated letter, a fixed label, an avatar with
 * sample data and the add-profile entry. Only animatedLetterLambda takes input: it runs with an
 * AnimatedContentScope as receiver and is given the current String.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.mobile.ui.widget.MediaSource2

/**
 * Cached lambda objects for ProfileIcon.
 */
internal object ProfileIconSingletons {
    private val emptyIconLambda: @Composable () -> Unit = { ProfileIconEmptyPreview.Content() }

    /**
     * The receiver is passed on as this and the string as it, so the nested Content gets both
     * scope and letter.
     */
    val animatedLetterLambda: @Composable AnimatedContentScope.(String) -> Unit =
        { ProfileIconAnimatedLetter.Content(this, it) }

    private val namePreviewLambda: @Composable () -> Unit = { ProfileIconNamePreview.Content() }

    private val joynLabelLambda: @Composable () -> Unit = { ProfileIconJoynLabel.Content() }

    object ProfileIconAnimatedLetter {
        @Composable
        fun Content(
            animatedContentScope: AnimatedContentScope,
            animatedLetter: String,
        ) {
            // Shows exactly the string it was given, with colour and type style taken from the
            // theme.
            Text(
                text = animatedLetter,
                color = ColorPalette.profileLetterColor(),
                style = MobileTypography.textBigTitle.letterStyle(),
            )
        }
    }

    object ProfileIconJoynLabel {
        @Composable
        fun Content() {
            // A fixed name is passed, and a ColorPalette value is passed as the style.
            profilePlaceholder(
                name = "Acme",
                style = ColorPalette.profileLabelColor(),
            )
        }
    }

    object ProfileIconNamePreview {
        @Composable
        fun Content() {
            // Fixed sample values (id "1", name "John Doe") and a placeholder media source stand
            // in for a real profile.
            ProfileIcon.ProfileAvatar(
                id = "1",
                name = "John Doe",
                thumbnailUrl = MediaSource2.placeholder(),
                style = ColorPalette.profileAvatarColor(),
            ).Content()
        }
    }

    object ProfileIconEmptyPreview {
        @Composable
        fun Content() {
            // Takes no arguments and only calls the add-profile Content.
            ProfileIcon.AddProfile.Content()
        }
    }
}
