package app.galtano

/**
 * Pairs a base URL with an API key; equality compares both.
 */
data class PlayerGraphQlConfig(
    val baseUrl: String,
    val apiKey: String,
)
