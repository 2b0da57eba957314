package app.eltenia

import android.os.Looper
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.coroutines.DispatcherProvider
import app.dalradex.requests.DalraDexRequestsManager
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import auth.AuthRepository
import client.JoynMeClient
import dalradex.UserData
import de.ixviren.mobile.app.MobileApplication
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userrequests.JoynMeUserRequestsConsumer
import java.time.Duration

/**
 * The home screen's interactivity bottom sheet state, with every interactivity flag on and a client that is
 * set up already, on the app's session and dispatchers.
 */
@RunWith(RobolectricTestRunner::class)
class ElteNiaViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    private val client = object : JoynMeClient {
        override fun isInitialized() = true
        override fun setUserData(userData: UserData?) = Unit
        override suspend fun sendUserData(userData: UserData?) = Unit
        override fun destroy() = Unit
    }

    private val allOn = object : FeatureFlags {
        override fun isEnabled(flag: FeatureFlag) = true
    }

    @Test
    fun anInteractiveDestinationWithNoOpenRequestShowsTheTeaser() {
        val dispatchers = services[DispatcherProvider::class.java]
        val requests = DalraDexRequestsManager(
            client, services[AuthRepository::class.java], services[UserManager::class.java],
            JoynMeUserRequestsConsumer(), dispatchers,
        )
        val viewModel = ElteNiaViewModel(requests, allOn, dispatchers, services[NonFatalReportSink::class.java])

        viewModel.onDestinationChanged(NavDestination("fragment").apply { id = R.id.homeFragment })
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value != ElteNiaState.Shown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(ElteNiaState.Shown, viewModel.state.value)
    }
}
