package de.ixviren.mobile.app.splash

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's start: the splash screen's view model, made by the activity's component the way
 * BaseSplashActivity gets it (its component manager, then the component's ViewModel factory), runs
 * the start-up against the stand-in backend and decides that the next screen is home.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun startUpFinishesWithTheWayToHome() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val component = cx.a_2(activity).generatedComponent() as bx.a_2.ViewModelFactoryOwner
        val viewModel = ViewModelProvider(activity, component.viewModelFactory(ViewModelProvider.NewInstanceFactory()))[
            SplashViewModel::class.java
        ]

        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.uiState.value == SplashViewModel.SplashUiState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(SplashViewModel.SplashUiState.LoadingFinished, viewModel.uiState.value)
    }
}
