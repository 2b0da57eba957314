/*
 * Defines the one-shot events the consent view model sends its fragment.
 */
package de.ixviren.mobile.app.ageverification.consent

internal sealed interface AgeVerificationConsentEvent {
    data object NavigateUp : AgeVerificationConsentEvent
}
