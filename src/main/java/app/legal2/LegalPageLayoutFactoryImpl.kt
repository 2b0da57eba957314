/*
 * Adapts the controller factory to LegalPageScreenFactory: each create call builds a new
 * controller, which starts loading at once, and returns its layout.
 */
package app.legal2

import app.legal.LegalPageScreen
import app.legal.LegalPageLayoutConfig
import app.legal.LegalPageScreenFactory

internal class LegalPageLayoutFactoryImpl(
    private val controllerFactory: LegalPageController.ControllerFactory
) : LegalPageScreenFactory {

    override fun create(config: LegalPageLayoutConfig): LegalPageScreen {
        return controllerFactory
            .create(config)
            .layout
    }
}
