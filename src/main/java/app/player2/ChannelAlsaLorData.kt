/*
 * Immutable value holder with image URLs, titles, trial and registration flags and a color int;
 * equals and hashCode compare every field.
 */
package app.player2


data class ChannelAlsaLorData(
    val backgroundImageUrl: String?,
    val liveStreamLogoUrl: String?,
    val brandTitle: String?,
    val program: String?,
    val freeTrialAvailable: Boolean,
    val isRegistrationRequired: Boolean,
    val vibrantColor: Int
)
