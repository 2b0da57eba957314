/*
 * Declares composition locals for the player's feature toggles, localization and color. Each has a
 * fallback for when no provider is set, except localization, which throws.
 */
package app.player.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.localization.Localization

/** CompositionLocal for providing the player configuration. */
internal val localPlayerConfig: ProvidableCompositionLocal<FeatureTogglesState> =
    compositionLocalOf {
        // Fallback when no provider wraps the tree: trickplay, seeking-over-scrubbing focus and
        // audio description are all off.
        FeatureTogglesState(
            isTrickplayEnabled = false,
            isSeekingOverScrubbingFocusEnabled = false,
            isAudioDescriptionEnabled = false,
        )
    }

/** CompositionLocal for providing the localization provider. */
private val localLocalizationProvider: ProvidableCompositionLocal<Localization> =
    staticCompositionLocalOf { error("No provider for localization") }

/** CompositionLocal for providing the player color. */
internal val localPlayerColor: ProvidableCompositionLocal<Color> =
    compositionLocalOf { Color(0xFFBEBEBE) }
