/*
 * Builds a PelneFenScreen consent screen from a layout configuration.
 */
package app.pelnefen.ui

interface ConsentLayoutFactory {

    fun create(config: AgeVerificationConsentLayoutConfig): PelneFenScreen
}
