package app.di

import app.di2.AppComponent
import app.locator.ServiceLocator
import de.ixviren.mobile.app.MobileApplication

/**
 * The application as Hilt sees it: MobileApplication whose generated component is the app's own
 * component.
 */
open class BaseHiltApplication : MobileApplication(), fx.b_2<Any> {
    override fun generatedComponent(): Any = ServiceLocator.get(this, AppComponent::class.java)
}
