package app.auth

import app.auth.flow.AuthFlowConfig
import app.auth.flow.AuthFlowHandle
import app.auth.flow.AuthFlowHandleFactory
import app.auth.flow.AuthFlowResult
import launcher.CoroutinesLauncher

class DefaultAuthFlowHandleFactory(
    private val controllerFactory: AuthFlowController.Factory,
) : AuthFlowHandleFactory {

    override fun create(
        coroutinesLauncher: CoroutinesLauncher,
        config: AuthFlowConfig,
        onResult: (AuthFlowResult) -> Unit,
    ): AuthFlowHandle {
        // Each handle gets its own newly created controller, and results go straight to onResult.
        return DefaultAuthFlowHandle(controllerFactory.create(config, coroutinesLauncher), onResult)
    }
}
