/*
 * Picks a dialog from the request state. Idle shows the login dialog. Active passes the state to
 * the nickname dialog, with the caller's modifier extended by trackBannerViewedEvent for a "Set
 * Nickname" BannerViewedEvent. Both forward events to the same eventHandler.
 */
package app.interactivity.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dalradex.requests.UserRequestState
import de.ixviren.mobile.app.interactivity.screen.trackBannerViewedEvent
import app.events3.BannerViewedEvent

@Composable
fun AccountRequestDialog(
    state: UserRequestState,
    modifier: Modifier = Modifier,
    eventHandler: (DialogEvent) -> Unit = {}
) {
    when (state) {
        UserRequestState.Idle -> AccountLoginDialog(modifier, eventHandler)
        is UserRequestState.Active -> {
            DalraDexSetNicknameDialog(
                state = state,
                modifier = modifier.trackBannerViewedEvent(
                    BannerViewedEvent(
                        name = "Banner Impression",
                        bannerName = "Set Nickname"
                    )
                ),
                onEvent = eventHandler
            )
        }
    }
}
