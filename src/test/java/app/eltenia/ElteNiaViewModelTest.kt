/*
 * Builds ElteNiaViewModel on a DalraDexRequestsManager wired to the app's own services from
 * ServiceLocator, a stub JoynMeClient, and feature flags that enable everything. The first test
 * moves the view model to the home destination and polls until its state becomes Shown. The second
 * uses a client whose send throws at once, with unconfined dispatchers so the work started in the
 * constructor runs inline. It then checks that nothing reaches the thread's uncaught-exception
 * handler and that the state stays Idle.
 */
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
import kotlinx.coroutines.Dispatchers

/**
 * The home screen's interactivity bottom sheet state, with every interactivity flag on and a client that is
 * set up already, on the app's session and dispatchers.
 */
@RunWith(RobolectricTestRunner::class)
class ElteNiaViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Auth, user, dispatcher and non-fatal report services come from the application's real
     * component, not from fakes.
     */
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    /**
     * Reports itself as initialized and ignores every call, so no request fails because of the
     * client.
     */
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

        // A bare destination given the home fragment's id stands in for navigating to home.
        viewModel.onDestinationChanged(NavDestination("fragment").apply { id = R.id.homeFragment })
        // Shown is reached asynchronously on the app's dispatchers. The loop idles the main looper
        // in 50 ms steps and sleeps so background threads can run, stopping after five seconds. If
        // Shown never arrives, the assertion below fails.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value != ElteNiaState.Shown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(ElteNiaState.Shown, viewModel.state.value)
    }

    @Test
    fun aSendThatFailsAtOnceWhileTheViewModelIsMadeLeavesItIdleWithoutAnUncaughtException() {
        val failing = object : JoynMeClient {
            override fun isInitialized() = false
            override fun setUserData(userData: UserData?) = Unit
            override suspend fun sendUserData(userData: UserData?) { throw IllegalStateException("offline") }
            override fun destroy() = Unit
        }
        // Unconfined runs each coroutine in the calling thread until its first suspension, so the
        // failing send happens inside the constructor call itself.
        val inline = object : DispatcherProvider {
            override fun mainDispatcher() = Dispatchers.Unconfined
            override fun defaultDispatcher() = Dispatchers.Unconfined
            override fun immediateDispatcher() = Dispatchers.Unconfined
            override fun ioDispatcher() = Dispatchers.Unconfined
        }
        val requests = DalraDexRequestsManager(
            failing, services[AuthRepository::class.java], services[UserManager::class.java],
            JoynMeUserRequestsConsumer(), inline,
        )
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // The handler is swapped in only around the constructor and restored in finally, so
        // anything thrown later is left to the previous handler.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        val viewModel = try {
            ElteNiaViewModel(requests, allOn, inline, services[NonFatalReportSink::class.java])
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(ElteNiaState.Idle, viewModel.state.value)
    }
}
