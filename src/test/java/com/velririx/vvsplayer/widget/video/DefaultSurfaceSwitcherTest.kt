/*
 * Checks what DefaultSurfaceSwitcher does to a surface container when it switches to ad mode for
 * content without DRM. The fake providers and the fake container write each attach, detach and
 * ad-visibility call into one shared log, so the order of the calls can be asserted as one list.
 */
package com.velririx.vvsplayer.widget.video

import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultSurfaceSwitcherTest {

    /**
     * Logs its name on each call instead of touching a view.
     */
    private class Provider(val name: String, val log: MutableList<String>) : SurfaceProvider {
        override fun attach(surfaceFrame: ViewGroup, callback: SurfaceCallback) { log += "attach $name" }
        override fun detach(surfaceFrame: ViewGroup) { log += "detach $name" }
    }

    /**
     * Each provider gets the same log, so calls across providers keep their relative order.
     */
    private class Container(private val log: MutableList<String>) : SurfaceContainerViewInterface {
        override val drmSurfaceProvider: SurfaceProvider = Provider("drm", log)
        override val clearSurfaceProvider: SurfaceProvider = Provider("clear", log)
        override val adSurfaceProvider: SurfaceProvider = Provider("ad", log)
        /**
         * A real FrameLayout from the Robolectric application, so the switcher gets a usable
         * frame.
         */
        override val surfaceFrame: ViewGroup = FrameLayout(RuntimeEnvironment.getApplication())
        override fun setAspectRatio(aspectRatio: Float) = Unit
        override fun setAdVisible(visible: Boolean) { log += "ad visible $visible" }
        override fun setShutterVisible(visible: Boolean) = Unit
    }

    @Test
    fun adModeWithAnAdProviderDetachesTheContentSurfacesWithoutCrashing() {
        val log = mutableListOf<String>()
        val container = Container(log)
        val switcher = DefaultSurfaceSwitcher()
        switcher.attachSurfaceContainer(container)

        switcher.switchVideoMode(SurfaceSwitcher.VideoMode.AD, isVideoWithDrm = false)

        // The ad is shown first, then the clear and the DRM surfaces are detached in that order,
        // and nothing is attached.
        assertEquals(listOf("ad visible true", "detach clear", "detach drm"), log)
    }
}
