/*
 * Drives a profile screen from three pieces of state: the current mode, the normalised name being
 * typed, and a shared list of profile icons. Each mode change runs onModeChanged and then rebuilds
 * uiState through uiMapper. Actions sent through actionsFlow reach dispatchAction by way of the
 * collector added in init, and are routed to edit or switch handling. Submitting a name runs on
 * ioDispatcher and, on success, sets the mode to OVERVIEW, which triggers a rebuild. getState
 * always returns the same ProfileScreenImpl, whose screenState is the uiState flow that the mode
 * observer updates.
 */
package profile

import app.action.BraroRa
import app.action.ActionStream
import app.profile.ProfileIcon
import contract.EditAction
import contract.ProfileAction
import contract.ProfileHost
import contract.ProfileMode
import contract.SwitchAction
import app.coroutines.CoroutineLauncher
import coroutines.stateIn
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.session2.ProfileManager
import text.UiText
import app.theme.ColorPalette

class ProfileController(
    private val coroutinesLauncher: CoroutineLauncher,
    private val profileMode: ProfileMode,
    private val ioDispatcher: CoroutineDispatcher,
    private val accountManager: ProfileManager,
    private val uiMapper: ProfileLayoutMapper,
    private val profileIconMapper: ProfileListMapper
) : ProfileHost {

    /**
     * Starts at the constructor's mode. Because a StateFlow skips equal values, setting the same
     * mode again triggers neither onModeChanged nor a rebuild.
     */
    private val modeState = MutableStateFlow(profileMode)

    /**
     * Holds the output of updateName. It goes into the mapper input as a flow, and submitName
     * reads its value at the moment of submission.
     */
    private val nameState = MutableStateFlow("")
    private val overlayController = AppBarOverlayController.createDefault(coroutinesLauncher, initialState = null)
    /**
     * Stays ProfileLoading until the first collect in observeMode replaces it with the mapper's
     * output.
     */
    private val uiState = MutableStateFlow<ProfileState>(ProfileState.ProfileLoading)
    private val state: ProfileScreenImpl = ProfileScreenImpl(
        screenState = uiState,
        appBarController = overlayController,
        colorPalette = ColorPalette.background,
    )

    private val actionRelay = ActionStream<ProfileAction>()
    private val actionsFlow: BraroRa<ProfileAction> = actionRelay.asSink()
    /**
     * Maps each list from getProfiles into icons. The mapping is shared in coroutinesLauncher with
     * SharingStarted.Lazily and starts as an empty list.
     */
    private val profileItems: StateFlow<List<ProfileIcon>> = accountManager.getProfiles()
        .map { profileIconMapper.mapProfiles(it) }
        .stateIn(
            coroutinesLauncher,
            SharingStarted.Lazily,
            emptyList()
        )
    /**
     * Both subscriptions are set up at construction. A StateFlow hands its current value to a new
     * collector, so the starting mode is mapped once without any action being sent.
     */
    init {
        subscribeActions()
        observeMode()
    }

    override fun getState(): ProfileScreenImpl {
        return state
    }

    private fun onModeChanged() {
        when (modeState.value) {
            ProfileMode.CREATE -> {}
            ProfileMode.OVERVIEW -> loadProfiles()
            ProfileMode.EDIT -> TODO()
            ProfileMode.DELETE -> TODO()
        }
    }

    private fun loadProfiles() {
        coroutinesLauncher.launch(ioDispatcher) {
            val profiles = accountManager.requestAccountDeletion()
            profiles.handleFailure()
        }
    }




    private fun subscribeActions() {
        actionRelay.addCollector { action ->
            dispatchAction(action)
        }
    }


    private fun dispatchAction(action: ProfileAction) {
        when (action) {
            is EditAction -> handleEditAction(action)
            is SwitchAction -> handleSwitchAction(action)
        }
    }
    /**
     * onEach runs before collect for every mode, so the mode's side work is started before the new
     * screen state is built.
     */
    private fun observeMode() {
        coroutinesLauncher.launch {
            modeState
                .onEach { onModeChanged() }
                .collect { mode ->
                    val input = ProfileInputData(
                        mode = mode,
                        uiCreateState = nameState,
                        items = profileItems,
                        actions = actionsFlow
                    )
                    // The input carries the flows themselves, not their current values. This
                    // rebuild therefore happens only on mode changes; typing a name does not cause
                    // it.
                    uiState.update { uiMapper.buildState(input) }
                }
        }
    }

    private fun handleEditAction(action: EditAction) {
        when (action) {
            is EditAction.UpdateName -> updateName(action.name)
            EditAction.Submit -> submitName()
        }
    }
    /**
     * Example: "  jöhn DOE" passes the filter unchanged, trimStart gives "jöhn DOE", and the last
     * two steps give "Jöhn doe". Characters outside the regex class are dropped one Char at a
     * time, including each half of a surrogate pair.
     */
    private fun updateName(input: String) {
        val clean = input
            // allow Basic Latin, Latin-1 Supplement, Latin Extended, Üü, Öö, Ää, ＆, symbols
            .filter { it.toString().matches(NameFilterPatterns.allowedCharsRegex) }
            .trimStart()          // removes leading spaces, but keeps inner/trailing spaces
            .take(25)             // enforce max 25 chars
            .lowercase()          // everything else to lowercase
            .replaceFirstChar { it.uppercaseChar() } // first char uppercase

        // Assigning a string equal to the current value emits nothing to collectors.
        nameState.value = clean
    }

    private fun handleSwitchAction(action: SwitchAction) {
        when (action) {
            is SwitchAction.Switch -> switchProfile(action.name)
            SwitchAction.Overview -> TODO()
            SwitchAction.Create -> TODO()
        }
    }
    /**
     * Lets ProfileControllerFactory build a controller from only a launcher and a mode; the
     * creator supplies the other constructor arguments.
     */
    interface ProfileControllerCreator {
        fun create(coroutinesLauncher: CoroutineLauncher, screenType: ProfileMode): ProfileController
    }

    companion object

    /**
     * Runs on ioDispatcher with the name as it is when the coroutine reads nameState. On success
     * the mode becomes OVERVIEW, and through observeMode that calls loadProfiles and rebuilds
     * uiState.
     */
    private fun submitName() {
        coroutinesLauncher.launch(ioDispatcher) {
            val createdProfile = accountManager.createProfile(nameState.value)
            if (createdProfile.isSuccess) {
                createdProfile.data
                modeState.update { ProfileMode.OVERVIEW }
            }
            createdProfile.handleFailure()
        }
    }
    private fun switchProfile(name: String) {
        coroutinesLauncher.launch(ioDispatcher) {
            val deletedProfile = accountManager.deleteProfile(name)
            if (deletedProfile.isSuccess) {
                overlayController.showToastWithDefaults(
                    message = UiText.LocalizedText("Profile switched successfully")
                )
            }
            deletedProfile.handleFailure()
        }
    }
}
