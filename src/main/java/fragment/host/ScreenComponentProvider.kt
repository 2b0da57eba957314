/*
 * Contract for any type that can supply a NavigationHelper on request.
 */
package fragment.host

import app.ui.NavigationHelper

interface ScreenComponentProvider {
    fun provideComponent(): NavigationHelper
}
