/*
 * Round-trips a UserState through UserPreferences over SharedPrefsStore under Robolectric.
 * saveUser writes a RegisteredState, and UserState.create rebuilds a state from the same
 * preferences. After clearSession, create must return the NotInitializedState object instead.
 */
package app.subscription

import androidx.test.core.app.ApplicationProvider
import app.prefs2.SharedPrefsStore
import app.session2.UserState
import de.ixviren.domain.user.Avatar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    private val preferences = UserPreferences(SharedPrefsStore(ApplicationProvider.getApplicationContext()))

    /**
     * Every field is given a value, and the strings differ from one another, so a field read back
     * from the wrong stored value would show in the checks.
     */
    private val registered = UserState.RegisteredState(
        state = "registered",
        hasFreeTrial = false,
        plusProduct = null,
        startTabPath = "/live",
        accountId = "account-1",
        email = "user@example.org",
        isEmailConfirmed = true,
        profileId = "profile-1",
        nickName = "nick",
        userSubscriptions = emptyList(),
        avatar = Avatar(7, null),
        hasPlus = true,
        hasHD = false,
        isAccountDeletionRequested = false,
        isVip = false,
    )

    @Test
    fun savedUserIsRestoredAsRegisteredState() {
        preferences.saveUser(registered)

        // The cast fails the test if create returns any other kind of state.
        val restored = UserState.create(preferences) as UserState.RegisteredState

        assertEquals("user@example.org", restored.email)
        assertEquals("account-1", restored.accountId)
        assertEquals("/live", restored.startTabPath)
        assertEquals(true, restored.hasPlus)
        // Avatar(7, null) must come back with color 7; its second value is not checked.
        assertEquals(7, restored.avatar?.color)
    }

    @Test
    fun clearedSessionRestoresAsNotInitialized() {
        preferences.saveUser(registered)
        preferences.clearSession()

        // assertSame requires the single NotInitializedState object, not an equal copy, even
        // though a full registered user was saved just before.
        assertSame(UserState.NotInitializedState, UserState.create(preferences))
    }
}
