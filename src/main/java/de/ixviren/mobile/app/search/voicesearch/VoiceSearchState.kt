/*
 * Two-valued switch, Disabled or Enabled, that decides whether the voice search button is shown.
 */
package de.ixviren.mobile.app.search.voicesearch

@Deprecated(
    message = "We moved to a compose based UI, " +
        "Please remove this once the feature PAN-11223 is fully rolled out"
)
sealed class VoiceSearchState {

    data object Disabled : VoiceSearchState()
    data object Enabled : VoiceSearchState()
}
