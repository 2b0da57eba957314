/*
 * Builds a LegalPageScreen from a LegalPageLayoutConfig; implementations choose the concrete
 * screen.
 */
package app.legal

internal interface LegalPageScreenFactory {

    fun create(config: LegalPageLayoutConfig): LegalPageScreen
}
