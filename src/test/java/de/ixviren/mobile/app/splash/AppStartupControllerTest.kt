package de.ixviren.mobile.app.splash

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import config.model.AppConfigImpl
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start does not depend on the config service: without it and without saved settings the defaults apply. */
@RunWith(RobolectricTestRunner::class)
class AppStartupControllerTest {
    private val controller: AppStartupController
        get() = ServiceLocator.get(ApplicationProvider.getApplicationContext<MobileApplication>(), AppComponent::class.java)
            .services[AppStartupController::class.java]

    @Test
    fun unreachableConfigServiceGivesTheDefaultConfig() = runBlocking {
        assertEquals(Result.success(AppConfigImpl()), controller.loadAppConfig())
    }
}
