/*
 * Models what the profile screen shows, a loading placeholder or a content layout, each exposed
 * through the single layout property.
 */
package profile

import app.profile.ProfileIconBase
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.LoadingLayout

internal sealed interface ProfileState {

    val layout: ComposableContent

    data class Content(
        override val layout: ProfileIconBase,
    ) : ProfileState

    data object Loading : ProfileState {
        override val layout = LoadingLayout()
    }
}
