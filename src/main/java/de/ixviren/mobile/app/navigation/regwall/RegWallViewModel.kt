package de.ixviren.mobile.app.navigation.regwall

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import de.ixviren.legacy.navigation.RegWallArgs
import de.ixviren.legacy.navigation.RegWallFlow
import de.ixviren.mobile.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The registration wall's state: its tabs for the entry state it was opened with (the featured
 * tab first, then bookmarks and cross-device watching, as app.auth.RegwallTabs orders them), the
 * tab and scroll position it was left at, and [Event.Success] once the user is registered or
 * logged in while the wall is open.
 */
class RegWallViewModel(
    private val resources: Resources,
    private val imageServiceUrl: String,
    private val authRepository: AuthRepository,
) : ViewModel() {

    sealed class Event {
        data object Success : Event()
    }

    private val tabs = MutableStateFlow<List<RegWallTab>?>(null)
    private var tabIndex = 0
    private var scrollPosition = 0f

    fun setEntryState(entryState: RegWallArgs) {
        val featured = when (entryState.regWallFlow) {
            RegWallFlow.MOBILE_LIVE_TV -> TabType.LIVE_TV
            RegWallFlow.BOOKMARKS -> TabType.BOOKMARKS
            else -> TabType.RVOD
        }
        val others = if (featured == TabType.BOOKMARKS) listOf(TabType.RVOD) else listOf(TabType.BOOKMARKS)
        tabs.value = (listOf(featured) + others + TabType.CROSS_DEVICE).map(::tab)
    }

    fun tabs(): Flow<List<RegWallTab>> = tabs.filterNotNull()

    /** Success when the user's registered token appears after the wall was opened. */
    fun events(): Flow<Event> =
        authRepository.observeAuthData()
            .map { it.hasRegisteredToken }
            .distinctUntilChanged()
            .drop(1)
            .filter { it }
            .map { Event.Success }

    fun savedTabIndex(): Int = tabIndex

    fun savedScrollPosition(): Float = scrollPosition

    fun saveTabIndex(index: Int) {
        tabIndex = index
    }

    fun saveScrollPosition(position: Float) {
        scrollPosition = position
    }

    /** Forgets the position the wall was left at, so the next wall starts on its first tab. */
    fun clearSession() {
        tabIndex = 0
        scrollPosition = 0f
    }

    private fun tab(type: TabType): RegWallTab {
        val (title, description, image) = when (type) {
            TabType.LIVE_TV -> Triple(R.string.regwall_tab_live_tv_title, R.string.regwall_tab_live_tv_description, "reg-wall-phone-detailpage.jpg")
            TabType.BOOKMARKS -> Triple(R.string.regwall_tab_bookmarks_title, R.string.regwall_tab_bookmarks_description, "reg-wall-phone-bookmarks.jpg")
            TabType.CROSS_DEVICE, TabType.RESUME_WATCHING ->
                Triple(R.string.regwall_tab_cross_device_title, R.string.regwall_tab_cross_device_description, "reg-wall-phone-resume.jpg")
            TabType.RVOD -> Triple(R.string.regwall_tab_rvod_title, R.string.regwall_tab_rvod_description, "reg-wall-phone-detailpage.jpg")
        }
        return RegWallTab(type, resources.getString(title), resources.getString(description), "$imageServiceUrl/$image")
    }
}
