/*
 * Turns ProfileInputData into a ProfileState by choosing a layout from the profile mode. Each
 * layout reads the input's flows directly and wires its callbacks to dispatch, so user events
 * reach the input's BraroRa rather than this mapper, which holds no state of its own.
 */
package profile

import app.profile.CreateProfileLayout
import app.profile.ProfileIconBase
import app.profile.ProfilesOverviewLayout
import app.theme.ColorPalette
import model.ProfileActions
import model.ProfileEditAction
import model.ProfileMode

internal class ProfileLayoutMapper internal constructor() {
    /**
     * The when is exhaustive over ProfileMode, so adding a new mode will not compile until it has
     * a branch here.
     */
    private fun selectLayout(input: ProfileInputData):ProfileIconBase = when(input.profileMode){
        ProfileMode.CREATE -> createLayout(input)
        ProfileMode.OVERVIEW -> overviewLayout(input)
        ProfileMode.EDIT -> TODO()
        ProfileMode.DELETE -> TODO()
    }

    private fun createLayout(input: ProfileInputData) = CreateProfileLayout(
        valueState = input.profileName,
        indicatorColor = ColorPalette.highlight,
        onValueChanged = { input.dispatch(ProfileActions.NameChanged(it)) },
        onBackClicked = { input.dispatch(ProfileActions.Back) }
    )

    private fun overviewLayout(input: ProfileInputData) = ProfilesOverviewLayout(
        profiles = input.profileIcons,
        onEditProfiles = { input.dispatch(ProfileEditAction.Edit) },
        onDeleteProfiles = { input.dispatch(ProfileEditAction.Delete) },
        onQueryChanged = { input.dispatch(ProfileEditAction.QueryChanged(it)) }
    )

    /**
     * Always wraps the chosen layout in Content, so this mapper never produces Loading.
     */
    fun buildState(input: ProfileInputData): ProfileState =
        ProfileState.Content(selectLayout(input))
}
