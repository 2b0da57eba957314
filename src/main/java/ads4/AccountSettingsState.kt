package ads4

/**
 * The verification parameters of an ad verification, kept as the raw string the ad server sent,
 * for the measurement vendor to read.
 */
data class AccountSettingsState(val value: String)
