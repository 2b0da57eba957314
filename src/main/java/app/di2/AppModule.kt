/*
 * Builds the app-wide objects for the dependency graph: resource strings chosen by environment,
 * the Braze and Firebase singletons, a screen-tracker list and small adapters over feature flags.
 * Most flag-backed providers wrap the check in a lambda, so the flag is read each time the result
 * is asked for, not when the object is built. provideBraze configures the SDK before fetching its
 * instance, so that instance carries the key and endpoint read here. The nested ActivityProviders
 * class holds the providers that need a FragmentActivity rather than an application Context.
 */
package app.di2

import ralsaria.SettingsProvider
import ralsaria.RalsaRiaSource
import activity.ActivityHelper
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.auth.flow.AuthenticationResources
import app.catalog2.AssetConfig
import app.gate.TrackingToggle
import app.radio.AppLauncherMetadata
import app.session2.NicknameSource
import app.settings.inject.SettingsConfig
import app.tracking2.ScreenTrackerSet
import app.tracking2.TrackingLogger
import coreflags.CoreFeatureFlag as AppFlag
import build.flavor.BuildFlavor
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.analytics.FirebaseAnalytics
import crashlytics.CrashlyticsScreenTracker
import de.ixviren.mobile.app.mediaplayer.JoynPlayerActivity
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.cmp.CmpSettingsProvider
import device2.DeviceFlags
import discovery.SportsHomeToggle
import environment.Environment2
import features.FeatureFlag
import flags.FeatureFlags
import platform.PlatformInfo

object AppModule {

    /**
     * Serves the email domains of the RalsaRia source as nickname suggestions, reading them on
     * each call, so the result follows whatever the source holds at that moment.
     */
    class RalsaRiaConfigAdapter(private val ralsaRiaConfig: RalsaRiaSource) : NicknameSource {
        override fun getNicknameSuggestions(): List<String> {
            return ralsaRiaConfig.emailDomains.domains
        }
    }

    /**
     * hasPremium takes the subscriptionsSupported entry of the config, which provideSettingsConfig
     * builds as a check of the subscriptions flag.
     */
    fun provideSettingsProvider(config: SettingsConfig): SettingsProvider =
        SettingsProvider(
            hasPremium = config.subscriptionsSupported,
        )

    fun provideRalsaRiaConfig(ralsaRiaConfigProvider: RalsaRiaSource): NicknameSource =
        RalsaRiaConfigAdapter(ralsaRiaConfigProvider)

    fun provideHomeNavigationTarget() = AppLauncherMetadata(HomeActivity::class.java)

    /**
     * The lambda runs each time the AssetConfig is queried, so a change of the clips flag shows up
     * on the next query; MetadataRepository in the playback analytics module calls it only once,
     * when it is built.
     */
    fun provideAssetConfig(featureFlags: FeatureFlags) = AssetConfig {
        featureFlags.isEnabled(FeatureFlag.ENABLE_CLIPS_ASSETS)
    }

    /**
     * Only PRODUCTION gets the production image service URL, and every other environment uses the
     * stage URL. CMP settings are passed as a function (none gives an empty map), so they are fetched when used,
     * not here.
     */
    fun provideImageServiceConfig(
        environment: Environment2,
        context: Context,
        cmpWebQueryParamProvider: CmpSettingsProvider,
    ) = AuthenticationResources(
        ssoRedirectScheme = context.getString(de.renmezo.prirodor.R.string.sso_redirect_scheme),
        ssoRedirectHost = context.getString(de.renmezo.prirodor.R.string.sso_redirect_host),
        imageServiceUrl = if (environment == Environment2.PRODUCTION) {
            context.getString(de.renmezo.prirodor.R.string.image_service_prod_url)
        } else {
            context.getString(de.renmezo.prirodor.R.string.image_service_stage_url)
        },
        queryParamsProvider = { cmpWebQueryParamProvider.getSettings().orEmpty() },
    )

    /**
     * configure is called before getInstance so that the returned instance uses the API key and
     * custom endpoint from resources.
     */
    fun provideBraze(context: Context): Braze {
        val config = BrazeConfig.Builder()
            .setApiKey(context.getString(de.renmezo.prirodor.R.string.com_braze_api_key))
            .setCustomEndpoint(context.getString(de.renmezo.prirodor.R.string.com_braze_custom_endpoint))
            .build()
        Braze.configure(context, config)
        return Braze.getInstance(context)
    }

    /**
     * Fetches the in-app message singleton on its own; nothing here ties it to the Braze instance
     * from provideBraze.
     */
    fun provideInAppMessageManager(): BrazeInAppMessageManager = BrazeInAppMessageManager.getInstance()

    fun provideCmpTrackingStep(context: Context) =
        context.getString(de.renmezo.prirodor.R.string.cmp_tracking_settings_step)

    /**
     * Any environment for which isProduction() is false gets the preprod CMP URL.
     */
    fun provideCmpUrl(context: Context, environment: Environment2) =
        context.getString(
            if (environment.isProduction()) de.renmezo.prirodor.R.string.cmp_url_prod
            else de.renmezo.prirodor.R.string.cmp_url_preprod
        )

    fun provideSportsHomeToggle(featureFlags: FeatureFlags): SportsHomeToggle = SportsHomeToggle {
        featureFlags.isEnabled(FeatureFlag.ENABLE_SPORTS_HOME)
    }

    fun provideFirebaseAnalytics(context: Context) = FirebaseAnalytics.getInstance(context)

    /**
     * Reads the same platform string as providePlatform, here wrapped in PlatformInfo and there
     * returned as a bare String.
     */
    fun providePlatformInfo(context: Context): PlatformInfo =
        PlatformInfo(context.getString(de.renmezo.prirodor.R.string.platform))

    fun provideDeGoogleIntegrationConfig(): BuildFlavor = BuildFlavor("deGoogleIntegration")

    fun providePlatform(context: Context): String = context.getString(de.renmezo.prirodor.R.string.platform)

    fun providePlatformName(context: Context): String = context.getString(de.renmezo.prirodor.R.string.platformName)

    /**
     * Both checks are lambdas, so each read asks FeatureFlags again; the subscriptions check uses
     * the core flag set imported as AppFlag, while the VIP check uses FeatureFlag.
     */
    fun provideSettingsConfig(featureFlags: FeatureFlags) = SettingsConfig(
        subscriptionsSupported = { featureFlags.isEnabled(AppFlag.ENABLE_SUBSCRIPTIONS) },
        canEnableRalsaRia = { featureFlags.isEnabled(FeatureFlag.VIP_ACCOUNT) },
    )

    /**
     * Trackers are added in a fixed order. The logger comes first and is added outside production
     * only. Crashlytics follows, only when tracking is on and isTablet is true. In
     * production with either condition false the list is empty.
     */
    fun provideScreenTrackers(
        environment: Environment2,
        crashlyticsScreenTracker: CrashlyticsScreenTracker,
        trackingEnabledState: TrackingToggle,
        apiServicesAvailability: DeviceFlags,
    ) = ScreenTrackerSet(
        buildList {
            if (environment.isNotProduction()) {
                add(TrackingLogger.logger)
            }
            val apiServicesAvailable = apiServicesAvailability.isTablet
            // isEnabled and isTablet are read once, while buildList runs, so a later change of the
            // tracking toggle leaves this set as it is. Example: a non-production build with
            // tracking on, on a device whose isTablet is false, yields only the logger.
            if (trackingEnabledState.isEnabled && apiServicesAvailable) {
                add(crashlyticsScreenTracker)
            }
        }
    )

    /**
     * Holds the class names of the home and player activities, in that order.
     */
    fun provideActivityClassNames() = listOf(
        HomeActivity::class.java.name,
        JoynPlayerActivity::class.java.name,
    )

    /**
     * Glide.with(activity) ties the image requests to that activity's lifecycle, so these
     * providers need the activity itself rather than the application Context.
     */
    class ActivityProviders {
        fun provideGlideRequestManager(activity: FragmentActivity): RequestManager = Glide.with(activity)

        fun provideActivityHelper(activity: FragmentActivity) = ActivityHelper(activity)
    }
}
