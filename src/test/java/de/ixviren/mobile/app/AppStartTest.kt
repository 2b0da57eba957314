package de.ixviren.mobile.app

import android.app.Activity
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.SplashActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

/**
 * The start command of the README: the manifest's launcher intent starts SplashActivity of the real
 * MobileApplication, which runs its start-up against the stand-in backend on this machine and opens
 * HomeActivity; home shows its bottom navigation with the tabs of nav_graph and its home tab. What the
 * screen shows is written to target/app-start: the visible texts of the view tree (screen.txt) and a
 * screenshot (screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun launcherOpensSplashThenHomeWithItsBottomNavigation() {
        // A cold start in a new process: no completed start, no DalraDex client of an earlier application.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val splash = shown(Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get())
        val started = runUntil { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)

        val home = shown(Robolectric.buildActivity(HomeActivity::class.java, started).setup().get())
        repeat(40) { // the home tab loads its lanes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val bottomNavigation = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(View.VISIBLE, bottomNavigation.visibility)
        val visibleTabs = (0 until bottomNavigation.menu.size()).map { bottomNavigation.menu.getItem(it) }
            .filter { it.isVisible }.map { it.itemId }
        assertEquals(
            listOf(R.id.bottom_nav_menu_home, R.id.bottom_nav_menu_pelvetec, R.id.bottom_nav_menu_live, R.id.bottom_nav_menu_discover),
            visibleTabs,
        )
        assertEquals(R.id.bottom_nav_menu_home, bottomNavigation.selectedItemId)
        assertEquals(R.id.homeFragment, home.getNavController().currentDestination?.id)

        writeScreen(home)
    }

    /** Shows the activity's window, as the window manager does on a device (Robolectric leaves it hidden). */
    private fun <T : Activity> shown(activity: T): T = activity.also {
        ReflectionHelpers.callInstanceMethod<Any>(
            it.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true)
        )
    }

    private fun <T> runUntil(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 30_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            result = value()
        }
        return result
    }

    private fun writeScreen(activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            (view as? BottomNavigationView)?.menu?.let { menu ->
                (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.forEach { texts += "[tab] ${it.title}" }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        val dir = File("target/app-start").apply { mkdirs() }
        File(dir, "screen.txt").writeText("${activity.javaClass.name}\n" + texts.distinct().joinToString("\n") + "\n")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
