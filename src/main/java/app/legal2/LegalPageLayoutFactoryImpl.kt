package app.legal2

import app.legal.LegalPageLayout
import app.legal.LegalPageLayoutConfig
import app.legal.LegalPageLayoutFactory

class LegalPageLayoutFactoryImpl(
    private val controllerFactory: LegalPageController.ControllerFactory
) : LegalPageLayoutFactory {

    override fun createLayout(config: LegalPageLayoutConfig): LegalPageLayout {
        // Each call builds a new controller, which starts its own load straight away.
        return controllerFactory
            .create(config)
            .layout
    }
}
