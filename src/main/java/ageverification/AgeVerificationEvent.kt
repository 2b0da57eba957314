package ageverification

/**
 * What the age verification consent screen asks its host to do; AgeVerificationController posts them.
 */
sealed interface AgeVerificationEvent {
    data class OpenUrl(val url: String) : AgeVerificationEvent
}
