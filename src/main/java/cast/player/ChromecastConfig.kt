/*
 * Cast settings; the five lambda fields are invoked on demand, while the logging flag and age
 * rating URL are fixed.
 */
package cast.player

data class ChromecastConfig(
    val featureEnabled: () -> Boolean,
    val sessionId: () -> String,
    val userId: () -> String,
    val userAccessToken: () -> String,
    val advertisingId: () -> String,
    val enableChromecastLogging: Boolean,
    val ageRatingUrl: String
)
