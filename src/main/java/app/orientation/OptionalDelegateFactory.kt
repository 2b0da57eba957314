/*
 * Builds a MobileMediaRouteButton from an optional delegate, passing null when the Optional is
 * empty.
 */
package app.orientation

import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class OptionalDelegateFactory {
    fun createFromOptional(delegate: Optional<MobileMediaRouteButton.Delegate>): MobileMediaRouteButton {
        return MobileMediaRouteButton(delegate.getOrNull())
    }
}
