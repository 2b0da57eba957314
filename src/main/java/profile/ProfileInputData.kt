/*
 * Bundles the mode, observable name and icon list that a profile layout reads, and forwards user
 * actions to a BraroRa through dispatch.
 */
package profile

import app.action.BraroRa
import app.profile.ProfileIcon
import kotlinx.coroutines.flow.StateFlow
import model.ProfileAction
import model.ProfileMode

internal data class ProfileInputData(
    val profileMode: ProfileMode,
    val profileName: StateFlow<String>,
    val profileIcons: StateFlow<List<ProfileIcon>>,
    private val braroRa: BraroRa<ProfileAction>
) {
    fun dispatch(action: ProfileAction) {
        braroRa.push(action)
    }
}
