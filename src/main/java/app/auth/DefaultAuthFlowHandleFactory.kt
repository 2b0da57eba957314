/*
 * Supplies auth flow handles: each create call builds a controller from the given config and
 * coroutine launcher through the injected factory, then wraps it with the result callback in a
 * DefaultAuthFlowHandle.
 */
package app.auth

import app.auth.AuthenticationLayoutImpl as DefaultAuthFlowHandle
import app.auth.AuthenticationViewModel as AuthFlowController
import app.auth.flow.AuthStep as AuthFlowConfig
import app.auth.flow.RestrictionScreen as AuthFlowHandle
import app.auth.flow.ScreenFactory as AuthFlowHandleFactory
import app.auth.flow.FlowResult as AuthFlowResult
import app.coroutines.CoroutineLauncher as CoroutinesLauncher

class DefaultAuthFlowHandleFactory(
    private val controllerFactory: AuthFlowController.Factory,
) : AuthFlowHandleFactory {

    override fun create(
        coroutinesLauncher: CoroutinesLauncher,
        config: AuthFlowConfig,
        onResult: (AuthFlowResult) -> Unit,
    ): AuthFlowHandle {
        // onResult is handed straight to the new handle, and this factory keeps no reference to
        // it.
        return DefaultAuthFlowHandle(controllerFactory.create(config, coroutinesLauncher), onResult)
    }
}
