/*
 * Platform names. The loader sends the chosen name when it fetches translations.
 */
package app.localization

enum class LocalizationPlatform {
    AOS, ATV
}
