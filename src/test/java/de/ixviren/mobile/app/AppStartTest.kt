package de.ixviren.mobile.app

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Starts the app the way Android does: Robolectric creates the manifest's application, the real
 * MobileApplication, and runs its onCreate. The start-up leaves a note of what it reached in
 * target/app-start/screen.txt (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsThroughItsOwnComponent() {
        val app = ApplicationProvider.getApplicationContext<MobileApplication>()
        val component = ServiceLocator.get(app, AppComponent::class.java)

        // onCreate handed WorkManager the component's worker factory.
        assertSame(component.workerFactory, app.workManagerConfiguration.workerFactory)
        assertTrue(app is androidx.work.Configuration.Provider)

        File("target/app-start").mkdirs()
        File("target/app-start/screen.txt").writeText(
            "started: ${app.javaClass.name} (build type ${component.buildType})\n"
        )
    }
}
