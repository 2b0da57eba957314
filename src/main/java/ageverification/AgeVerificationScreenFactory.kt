/*
 * Implements ConsentLayoutFactory by asking the injected ControllerFactory for a new controller
 * and returning its screen, so each call builds a separate controller.
 */
package ageverification

import app.pelnefen.ui.PelneFenScreen
import app.pelnefen.ui.AgeVerificationConsentLayoutConfig
import app.pelnefen.ui.ConsentLayoutFactory

internal class AgeVerificationScreenFactory(
    private val controllerFactory: AgeVerificationController.ControllerFactory,
) : ConsentLayoutFactory {

    override fun create(config: AgeVerificationConsentLayoutConfig): PelneFenScreen =
        controllerFactory.create(config = config).screen
}
