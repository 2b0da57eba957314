package de.ixviren.mobile.continuewatching

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.continuewatching.ContinueWatchingStarter
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import de.ixviren.mobile.app.MobileApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The continue-watching sync that HomeViewModel starts publishes the cluster right away, through WorkManager, and again
 * as the user's session state arrives; each publish replaces the pending one.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingStartTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    /** The pending publish would otherwise run in a later test's app, against that test's backend. */
    @After
    fun dropThePendingWork() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun startingTheSyncLeavesOnePendingPublishOfTheCluster() {
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        // WorkManager outlives the application of a single test: earlier tests' work is dropped first.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        services[ContinueWatchingStarter::class.java].start()

        val work = WorkManager.getInstance(app).getWorkInfosByTag("ContinueWatchingPublishClusterWorker").get()
        assertEquals(1, work.count { !it.state.isFinished })
    }
}
