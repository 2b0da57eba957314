/*
 * Builds the restriction screen for an AuthStep and reports its FlowResult through onResult.
 */
package app.auth.flow

import app.coroutines.CoroutineLauncher

interface ScreenFactory {
    fun create(
        coroutinesLauncher: CoroutineLauncher,
        config: AuthStep,
        onResult: (flowResult: FlowResult) -> Unit,
    ): RestrictionScreen
}
