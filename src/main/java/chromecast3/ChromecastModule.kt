/*
 * Builds the Chromecast objects that the app's dependency wiring asks for: the cast context, the
 * toolbar and standalone media-route button delegates, the button visibility source, and the cast
 * configuration. Both button delegates check the NEW_CHROMECAST flag each time they bind. When it
 * is on, they dispatch a setup action to the generic controller, and otherwise they hand the menu
 * or button to the older interactor. Both delegates report visibility from the same
 * MediaRouteButtonVisibility flow. ChromecastConfig receives lambdas rather than values, so the
 * flag and the IDs are read again whenever the config asks for them.
 */
package chromecast3

import android.content.Context
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import app.advertising3.AdvertisingIdSource
import app.cast.dialog.DialogStateObserver
import app.prefs.AppPreferences
import auth.AuthRepository
import cast.player.ChromecastConfig
import cast.player.GenericChromecastController
import cast.player.PlayerAction
import chromecast2.ChromecastInteractor
import chromecast2.MediaRouteButtonVisibility
import de.ixviren.mobile.app.chromecast.ChromecastAvailability
import de.ixviren.mobile.fsk.MobileFskConfig
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import de.ixviren.mobile.ui.widget.ToolbarView
import featureflags.FeatureFlags
import features.FeatureFlag
import kotlinx.coroutines.flow.Flow
import platform.MobilePlatform
import session.SessionIdProvider
import uw.a_2
import java.util.concurrent.Executors
import com.google.android.gms.cast.framework.CastContext

class ChromecastModule {

    /**
     * Each call creates its own single-thread executor and passes it, with the context, to
     * CastContext.g, and the result is returned as that call gives it.
     */
    fun provideCastContext(context: Context): nr.l_2<CastContext> =
        CastContext.g(
            context,
            Executors.newSingleThreadExecutor()
        )

    public fun provideToolbarCastAction(
        chromecastInteractor: a_2<ChromecastInteractor>,
        chromecastController: a_2<GenericChromecastController>,
        mediaRouteButtonVisibility: MediaRouteButtonVisibility,
        featureFlags: FeatureFlags
    ): ToolbarView.ChromecastButtonDelegate {
        // The constructor takes visibility and flags first, unlike this method's parameter order,
        // so the arguments are passed in a different sequence than they are received.
        return ToolbarCastAction(mediaRouteButtonVisibility, featureFlags, chromecastController, chromecastInteractor)
    }

    public fun provideMediaRouteButtonAction(
        chromecastInteractor: a_2<ChromecastInteractor>,
        chromecastController: a_2<GenericChromecastController>,
        mediaRouteButtonVisibility: MediaRouteButtonVisibility,
        featureFlags: FeatureFlags
    ): MobileMediaRouteButton.Delegate {
        return MediaRouteButtonAction(mediaRouteButtonVisibility, featureFlags, chromecastController, chromecastInteractor)
    }

    public fun provideMediaRouteButtonVisibility(
        chromecastInteractor: a_2<ChromecastInteractor>,
        chromecastController: a_2<GenericChromecastController>,
        mobilePlatform: MobilePlatform,
        featureFlags: FeatureFlags
    ): MediaRouteButtonVisibility {
        // Each provider is wrapped in Kotlin lazy, so its get() runs at most once, on first use
        // inside ChromecastAvailability, and that instance is reused afterwards.
        return ChromecastAvailability(
            lazyChromecastInteractor = lazy { unwrapInteractor(chromecastInteractor) },
            lazyGenericChromecastController = lazy { unwrapController(chromecastController) },
            mobilePlatform = mobilePlatform,
            featureFlags = featureFlags
        )
    }

    fun provideChromecastConfig(
        sessionIdProvider: SessionIdProvider,
        advertisingIdClient: AdvertisingIdSource,
        devicePreferences: AppPreferences,
        isChromecastLoggingEnabled: Boolean,
        mobileFskConfig: MobileFskConfig,
        featureFlags: FeatureFlags,
        authManager: AuthRepository
    ): ChromecastConfig {
        // Only ageRatingUrl and castLoggingEnabled are fixed when the config is built, while every
        // other field is a lambda that is evaluated again on each read.
        val ageRatingUrl = mobileFskConfig.ageRatingUrl
        // ageRatingUrl is passed by position after named arguments, which Kotlin accepts only
        // because each named argument sits in its own position, so it must stay the seventh
        // parameter of ChromecastConfig.
        return ChromecastConfig(
            useNewChromecast = { isNewChromecast(featureFlags) },
            sessionId = { sessionId(sessionIdProvider) },
            deviceId = { deviceId(devicePreferences) },
            userId = { userId(authManager) },
            advertisingId = { advertisingId(advertisingIdClient) },
            castLoggingEnabled = isChromecastLoggingEnabled,
            ageRatingUrl
        )
    }

    @ww.b_2
    interface ChromecastDependencies {
        val featureFlags: FeatureFlags
        val appId: String
    }

    /**
     * This class is private, so provideToolbarCastAction is the only place that creates it.
     */
    private class ToolbarCastAction(
        private val mediaRouteButtonVisibility: MediaRouteButtonVisibility,
        private val featureFlags: FeatureFlags,
        private val chromecastController: a_2<GenericChromecastController>,
        private val chromecastInteractor: a_2<ChromecastInteractor>
    ) : ToolbarView.ChromecastButtonDelegate {
        override fun bindMenuItem(menu: Menu, itemId: Int) {
            // The flag is read on every bind, not at construction, so a flag change applies to the
            // next menu bound, and each new-path bind gets a fresh DialogStateObserver.
            if (featureFlags.isEnabled(FeatureFlag.NEW_CHROMECAST)) {
                // Only the branch that is taken calls get(), so the provider for the other path is
                // never asked for an instance here.
                chromecastController.get().dispatch(PlayerAction.SetupMediaRouterMenuButton(menu, itemId, DialogStateObserver()))
            } else
                chromecastInteractor.get().setupMenu(menu, itemId)

        }

        override fun getVisibilityFlow(): Flow<Boolean> {
            // This is the same flow that MediaRouteButtonAction uses, so the toolbar item and the
            // standalone button show and hide together.
            return mediaRouteButtonVisibility.observeIsActive()
        }

    }

    class MediaRouteButtonAction(
        private val mediaRouteButtonVisibility: MediaRouteButtonVisibility,
        private val featureFlags: FeatureFlags,
        private val chromecastController: a_2<GenericChromecastController>,
        private val chromecastInteractor: a_2<ChromecastInteractor>
    ) : MobileMediaRouteButton.Delegate {
        override fun attachTo(mediaRouteButton: MediaRouteButton) {
            // This uses the same per-call flag check as the toolbar delegate, but it dispatches
            // the button variant of the setup action, which carries no item id.
            if (featureFlags.isEnabled(FeatureFlag.NEW_CHROMECAST)) {
                chromecastController.get().dispatch(PlayerAction.SetupMediaRouterButton(mediaRouteButton, DialogStateObserver()))
            } else
                chromecastInteractor.get().bindMediaRouteButton(mediaRouteButton)
        }

        override fun getAvailability(): Flow<Boolean> {
            return mediaRouteButtonVisibility.observeIsActive()
        }
    }

}

/**
 * This same flag drives both delegates and the config's useNewChromecast, but the config rereads
 * it through a lambda on each use.
 */
private fun isNewChromecast(featureFlags: FeatureFlags) = featureFlags.isEnabled(FeatureFlag.NEW_CHROMECAST)

private fun sessionId(provider: SessionIdProvider) = provider.sessionId

/**
 * The config's deviceId is the ppid value stored in preferences.
 */
private fun deviceId(prefs: AppPreferences) = prefs.ppid

/**
 * The user id is taken from the repository's deviceId, and null becomes an empty string, so the
 * config's userId lambda never yields null.
 */
private fun userId(authRepository: AuthRepository) = authRepository.deviceId.orEmpty()

private fun advertisingId(source: AdvertisingIdSource) = source.advertisingId

/**
 * This is called only inside the lazy block in provideMediaRouteButtonVisibility, which defers
 * get() until ChromecastAvailability first needs the controller.
 */
private fun unwrapController(provider: a_2<GenericChromecastController>): GenericChromecastController = provider.get()

private fun unwrapInteractor(provider: a_2<ChromecastInteractor>): ChromecastInteractor = provider.get()
