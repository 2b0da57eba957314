/*
 * Pairs each backend with its middleware base URL and its EVE config URL; INTEGRATION also turns
 * on EveClient debug during initialize.
 */
package app.dalradex

enum class Environment(val mwUrl: String, val eveUrl: String) {
    INTEGRATION(
        mwUrl = "https://int.voting-backend.example/v2/",
        eveUrl = "https://int.voting-backend.example/sdk/unstable/config.v0.30.0.1550.json"
    ),

    PRODUCTION(
        mwUrl = "https://prod.voting-backend.example/v2/",
        eveUrl = "https://prod.voting-backend.example/sdk/config/config.v0.30.0.json"
    )
}
