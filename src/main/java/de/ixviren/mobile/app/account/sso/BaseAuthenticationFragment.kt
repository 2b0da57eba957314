package de.ixviren.mobile.app.account.sso

import androidx.lifecycle.ViewModelProvider
import components.ComponentHolder
import de.ixviren.mobile.ui.compose.ComposeFragment
import fragmentcontext.ContextHelper
import viewmodels.ViewModelFactories

/**
 * The generated base of [AuthenticationFragment]: the fragment injects no members, but its view model comes from
 * the fragment component's view-model factory (it needs the app's sign-in screen factory).
 */
abstract class BaseAuthenticationFragment : ComposeFragment(), ComponentHolder {
    private val componentManager by lazy { ContextHelper(this) }

    override fun componentManager(): ContextHelper = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)
}
