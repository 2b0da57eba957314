/*
 * Tracks whether four overlay markers are visible (age rating icon, product placement icon, brand
 * logo and permanent brand logo) as player UI states arrive, and emits one message through logger
 * each time a marker's visibility changes. onUiState is the only entry point. Each state branch
 * first hides the markers that state does not show, logging those that were visible, then sets the
 * marker it does show. The visibility flags and the stored rating and URL persist between calls,
 * so every message depends on the state that came before it.
 */
package player.listeners

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.PlayerUiState

class BrandLogoLogger(
    private val timeStampProvider: () -> Long = System::currentTimeMillis,
    private val logger: (String) -> Unit = {
        LogConfigBuilder
            .enableUi()
            .send()
    },
) : PlayerEventListener {
    // Last rating from AgeRatingShowing, never cleared, so a later hide message still carries that
    // rating.
    private var fskValue: Int? = null
    // Shared by the brand logo and permanent logo messages, and set by both legal-marking
    // branches.
    private var brandLogoUrl: String? = null

    // All four flags start true, so the first state that hides a marker logs "visibility: false"
    // for it even if it was never shown.
    private var fskVisible: Boolean = true
    private var productPlacementVisible: Boolean = true
    private var brandLogoVisible: Boolean = true
    private var permanentLogoVisible: Boolean = true

    private fun logFskIcon(visible: Boolean) {
        val timestamp = timeStampProvider().toString()
        // A rating of 16 gives "FSK icon value: 16, visibility: true, timeStamp: …"; a null rating
        // leaves "value:" with nothing after it.
        logger("FSK icon value:${fskValue?.let { " $it" } ?: ""}, visibility: $visible, timeStamp: $timestamp")
    }

    private fun logBrandLogo(visible: Boolean) {
        val timeStamp = timeStampProvider().toString()
        logger("Brand logo value:${brandLogoUrl?.let { " $it" } ?: ""}, visibility: $visible, timeStamp: $timeStamp")
    }

    private fun logPermanentBrandLogo(visible: Boolean) {
        val timeStamp = timeStampProvider().toString()
        logger(
            "Permanent Brand logo value:${brandLogoUrl?.let { " $it" } ?: ""}," +
                " visibility: $visible," +
                " timeStamp: $timeStamp",
        )
    }

    private fun logProductPlacement(visible: Boolean) {
        val timeStamp = timeStampProvider().toString()
        logger("Product placement icon, visibility: $visible, timeStamp: $timeStamp")
    }

    override fun onUiState(uiState: PlayerUiState) {
        when (uiState) {
            is PlayerUiState.NoPlaybackControls.AgeRatingShowing -> {
                // The other markers are hidden before the rating is stored, so their hide messages
                // come before the icon's show message.
                if (productPlacementVisible) logProductPlacement(false)
                productPlacementVisible = false

                if (brandLogoVisible) logBrandLogo(false)
                brandLogoVisible = false

                if (permanentLogoVisible) logPermanentBrandLogo(false)
                permanentLogoVisible = false

                // Stored before logging so the show message carries the new rating rather than the
                // previous one.
                fskValue = uiState.ageRatingData.rating
                if (!fskVisible) logFskIcon(true)
                fskVisible = true
            }

            is PlayerUiState.NoPlaybackControls.LegalMarkingsShowing -> {
                if (fskVisible) logFskIcon(false)
                fskVisible = false

                if (permanentLogoVisible) logPermanentBrandLogo(false)
                permanentLogoVisible = false

                // Logs a change in either direction: switching from true to false logs
                // "visibility: false", and an unchanged value logs nothing.
                if (uiState.mustShowProductPlacement != productPlacementVisible) {
                    logProductPlacement(uiState.mustShowProductPlacement)
                }
                productPlacementVisible = uiState.mustShowProductPlacement

                // Assigned before logBrandLogo so that the message shows the new URL.
                brandLogoUrl = uiState.brandLogoUrl
                when {
                    uiState.brandLogoUrl.isNotEmpty() && !brandLogoVisible -> logBrandLogo(true)
                }

                // An empty URL marks the logo as hidden, so the next non-empty URL logs it as
                // shown.
                brandLogoVisible = brandLogoUrl?.isNotEmpty() == true
            }

            is PlayerUiState.NoPlaybackControls.PermanentLegalMarkingShowing -> {
                if (fskVisible) logFskIcon(false)
                fskVisible = false

                if (productPlacementVisible) logProductPlacement(false)
                productPlacementVisible = false

                if (brandLogoVisible) logBrandLogo(false)
                brandLogoVisible = false

                brandLogoUrl = uiState.brandLogoUrl
                // Logged only when the permanent logo turns visible; repeated states log nothing.
                if (uiState.brandLogoUrl != null && uiState.brandLogoUrl?.isNotEmpty() == true && !permanentLogoVisible) {
                    logPermanentBrandLogo(true)
                }

                // As with the brand logo, an empty or null URL leaves the flag false so a later
                // non-empty URL is logged.
                permanentLogoVisible = brandLogoUrl?.isNotEmpty() == true
            }

            PlayerUiState.InitialLoading -> {
                // Leaves every flag and stored value untouched, so loading neither hides nor shows
                // anything.
                return
            }

            else -> {
                // Any other state hides all four markers, logging only those currently marked
                // visible.
                if (fskVisible) logFskIcon(false)
                fskVisible = false

                if (productPlacementVisible) logProductPlacement(false)
                productPlacementVisible = false

                if (brandLogoVisible) logBrandLogo(false)
                brandLogoVisible = false

                if (permanentLogoVisible) logPermanentBrandLogo(false)
                permanentLogoVisible = false
            }
        }
    }
}
