/*
 * Gates app start behind a splash screen. Each resume checks that the device is supported, sets up
 * logging (which may first ask for storage permission and a log-file location), and checks mobile
 * services. It then plays a Lottie animation, with a 6-second fallback timer, and starts loading
 * through SplashViewModel. The view model's results lead to HomeActivity (with onboarding extras
 * when needed), an error dialog with optional retry, or an update dialog. Dependencies are lazy
 * properties backed by scopeRegistry: the scope is created in onCreate and torn down in onDestroy.
 * The static SettingsBaseFragment.menuIsOpened flag lets a later launch skip the splash entirely.
 */
package de.renmezo.playerpluggable.testapp.splash

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import auth.AuthStore

import com.braze.IBraze

import connectivity.ConnectivityState

import core.DispatcherProvider
import core.FeatureFlags
import core.ServicesHelper
import core.scheduleAfter

import databinding.SplashBinding

import de.ixviren.player.core.js.PlayerStore
import de.renmezo.playerpluggable.testapp.AppFlavor
import de.renmezo.playerpluggable.testapp.BaseActivity
import de.renmezo.playerpluggable.testapp.RadioPlayerTracker
import de.renmezo.playerpluggable.testapp.navigation.HomeActivity
import de.renmezo.playerpluggable.testapp.onboarding.OnboardingActivity
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ErrorEvent

import di.DependencyInjection
import di.DependencyScope
import di.Injector
import di.TypeKey
import di.createSplashDependencies

import errorlogging.ErrorLogger

import exceptions.NetworkException

import firebase.FirebaseUserPropertiesHelper

import instabug.InstabugConfiguration

import interactor.AppInitializer
import interactor.SplashInteractor

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import jsbridge.JsBridgeProvider

import landingpage.LandingPageCacheProvider

import logging.Logger

import measures.ApplicationStartTimeKeyCAR
import measures.ApplicationStartTimesMeasures

import migration.BrazeMigration

import notice.SettingsBinding

import onboarding.OnboardingResult

import payment.GooglePaymentManager

import player.JoynPlayerUrlsProvider

import pref.DevicePreferences

import reminder.ReminderDeeplinks

import reporting.ErrorReporter
import reporting.ReportTarget

import settings.SettingsBaseFragment

import stopwatch.PerformanceMetricsReporter

import system.MobileServicesAvailability
import system.prefersHuaweiStore

import timber.log.Timber

import toggles.ToggleRouter

import tracker.Tracker

import tracking.SegmentAnonymousIdProvider

import ui.gone
import ui.visible

import userid.UserIdProvider

import usersession.UserSessionManager

import viewbinding.BindingHolder
import viewbinding.BindingOwner

import viewmodel.SplashViewModel

/**
 * The binding comes from the delegated BindingHolder and exists only after bindView in onCreate,
 * so the menuIsOpened shortcut path in onCreate must not touch binding.
 */
class SplashActivity : BaseActivity(), BindingOwner<SplashBinding> by BindingHolder<SplashBinding>() {

    /**
     * Assigned in onCreate and read in onAnimationFinished and the dialog callbacks, so those must
     * run after onCreate has completed normally.
     */
    private lateinit var viewModel: SplashViewModel
    private var disposable: Disposable? = null
    /**
     * Becomes non-null once the splash dependency scope exists; onDestroy tears the scope down
     * only in that case.
     */
    private var koinScope: DependencyScope? = null

    /**
     * Maps each view model result to the UI: Loading shows the spinner, Finished navigates on, and
     * Error and Update hide the spinner before showing their dialog. It is registered only in
     * onAnimationFinished, with this activity as lifecycle owner.
     */
    private val resultObserver = Observer<SplashViewModel.Result> { result ->
        when (result) {
            is SplashViewModel.Result.Loading -> binding.loadingIndicator.visible()
            is SplashViewModel.Result.Finished -> navigateNext(result.onboarding)
            is SplashViewModel.Result.Error -> {
                binding.loadingIndicator.gone()
                showErrorDialog(result.exception, result.recoverable)
            }
            is SplashViewModel.Result.Update -> {
                binding.loadingIndicator.gone()
                // A forced or optional update is tracked as an error event before its dialog
                // appears.
                tracker.track(ErrorEvent("Error", "force update"))
                showUpdateDialog(result.notice)
            }
        }
    }

    /**
     * Reached from animation end, animation cancel or the 6-second timer, whichever comes first.
     * The animationFinished guard makes later calls no-ops, so observe and load run once per
     * activity. Disposing the timer stops the fallback after a normal animation end.
     */
    private fun onAnimationFinished() {
        if (animationFinished) return
        animationFinished = true
        timeoutDisposable.dispose()
        viewModel.result.observe(this, resultObserver)
        viewModel.load()
    }

    /**
     * Sets the static menuIsOpened flag so a later onCreate of this activity jumps straight to
     * Home. Onboarding extras are added only when an onboarding result exists and the preset
     * onboarding has not been shown yet.
     */
    private fun navigateNext(onboarding: OnboardingResult?) {
        binding.loadingIndicator.gone()
        SettingsBaseFragment.menuIsOpened = true
        if (onboarding != null && !devicePreferences.isPresetOnboardingShown) {
            openHomeActivity(true, OnboardingActivity.setOnboardingBundle(onboarding.address))
        } else {
            openHomeActivity(true)
        }
    }

    /**
     * Reuses the activity's own intent, so data and extras from the launch (for example deeplinks)
     * reach HomeActivity after setClass retargets it. Assigning flags replaces any flags the
     * intent already had. Callers pass useTimeMeasure = false on the shortcut and "update later"
     * paths, so home_init_time is not started there. finish() removes the splash from the back
     * stack.
     */
    private fun openHomeActivity(useTimeMeasure: Boolean = true, extras: Bundle? = null) {
        val intent = intent
        // Reads the reminder flag from the same intent before it is forwarded; a missing extra
        // counts as false.
        handleReminderDeeplink(intent)
        radioPlayerTracker.reset()
        startActivity(intent.apply {
            extras?.let { putExtras(it) }
            setClass(this@SplashActivity, HomeActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        if (useTimeMeasure) {
            startTimeMeasures.start(ApplicationStartTimeKeyCAR.home_init_time)
        }
        finish()
    }

    /**
     * Uses the Huawei store prefix when that store is preferred; otherwise it formats the Google
     * prefix with the package name.
     */
    private fun getStoreUrlPrefix(): String {
        return if (apiAvailabilityChecker.prefersHuaweiStore()) {
            getString(R.string.store_url_prefix_huawei)
        } else {
            getString(R.string.store_url_prefix_google, "de.renmezo.prirodor")
        }
    }

    private fun openStore() {
        val url = getStoreUrlPrefix()
        val openAppStoreIntent = Intent(Intent.ACTION_VIEW)
        openAppStoreIntent.data = Uri.parse(url)
        startActivity(openAppStoreIntent)
    }

    /**
     * Request code 127 is matched in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 127)
    }

    private fun handleReminderDeeplink(intent: Intent) {
        ReminderDeeplinks.setFromReminder(intent.getBooleanExtra("KEY_REMINDER_DEEPLINK", false))
    }

    /**
     * The message depends on the exception type: NetworkException gives the no-internet text and
     * anything else the general error. A Retry button is added only for recoverable errors.
     */
    private fun showErrorDialog(exception: Throwable, isRecoverableError: Boolean, isDeviceSpecificError: Boolean = false) {
        val errorMessage = when (exception) {
            is NetworkException -> R.string.splash_no_internet
            else -> R.string.splash_general_error
        }
        val dialogBuilder = AlertDialog.Builder(this)
            .setMessage(errorMessage)
        // Tapping a button also dismisses the dialog, which fires the dismiss listener. Without
        // this flag, pressing Retry would still finish the activity. Example: a recoverable
        // network error, then Retry sets retrying = true and calls viewModel.retry(), and the
        // dismiss keeps the activity. Exit, back or an outside tap leaves it false, and the
        // activity finishes.
        var retrying = false
        if (isRecoverableError) {
            dialogBuilder.setPositiveButton(R.string.splash_retry_button) { _, _ ->
                retrying = true
                viewModel.retry()
            }
        }
        dialogBuilder.setNegativeButton(R.string.splash_exit_button) { _, _ ->
            finish()
        }.setOnDismissListener {
            if (!retrying) finish()
        }.create().show()
        Timber.s(exception, "Error dialog shown on app start, due to ${exception.message}")
        // Device-specific errors (missing services) and network errors skip ErrorLogger.
        // checkServices reports the services case to Crashlytics itself.
        if (!isDeviceSpecificError && exception !is NetworkException)
            ErrorLogger.log(exception, "Couldn't start the app, isRecoverableError = $isRecoverableError")
    }

    /**
     * Only a forced update lacks a way onward: it offers Exit, while an optional update offers
     * "later", which opens Home without starting the time measure.
     */
    private fun showUpdateDialog(notice: SettingsBinding) {
        val dialogBuilder = AlertDialog.Builder(
            this
        )
            .setMessage(notice.message)
            .setPositiveButton(getString(R.string.splash_update_button)) { _, _ ->
                openStore()
            }
        if (notice.isForceUpdate) {
            dialogBuilder.setNegativeButton(R.string.splash_exit_button) { _, _ ->
                finish()
            }
        } else {
            dialogBuilder.setNegativeButton(R.string.splash_update_later_button) { _, _ ->
                openHomeActivity(false)
            }
        }
        // Every dismissal finishes the splash, including after the Update button has opened the
        // store.
        dialogBuilder
            .setOnDismissListener {
                finish()
            }
            .create().show()
    }

    /**
     * Not cancelable, so Exit is the only way out of this dialog.
     */
    private fun showIncompatibleDeviceDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.splash_incompatible_device_error))
            .setMessage(getString(R.string.error_is_tv_device))
            .setNegativeButton(R.string.splash_exit_button) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create().show()
    }

    /**
     * Continues to the animation when HMS or GMS is available, when the current environment can
     * run without services, or when the check is disabled by feature flag. Otherwise it shows a
     * non-recoverable error naming the flavor's missing services and reports it to Crashlytics. It
     * can run on each resume and again after log-file creation.
     */
    private fun checkServices() {
        val mobileServicesAvailability = apiAvailabilityChecker
        if (mobileServicesAvailability.isHmsAvailable() || mobileServicesAvailability.isGmsAvailable() || ServicesHelper.canRunWithoutServices(ServicesHelper.currentEnvironment()) || FeatureFlags.isServicesCheckDisabled()) {
            startLottieAnimation()
        } else {
            val serviceError =
                when {
                    AppFlavor.isHuawei() -> "Huawei messaging services HMS were not found!"
                    AppFlavor.isGoogle() -> "Google messaging services GMS were not found!"
                    else -> "No services were found"
                }
            val exception = IllegalStateException(serviceError)
            showErrorDialog(exception, isRecoverableError = false, isDeviceSpecificError = true)

            ErrorReporter.report(error = exception, targets = arrayOf(ReportTarget.CRASHLYTICS))
        }
    }

    /**
     * The splash dependency scope is created with scopeRegistry before any injected property below
     * (sharedPreferences, tracker, userSessionManager) is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        koinScope = DependencyInjection.createSplashDependencies(this, scopeRegistry)

        // The Adjust click is sent only once, the flag is cleared afterwards
        if (sharedPreferences.getBoolean("ADJUST_SDK_CLICK_NOT_SENT", true)) {
            tracker.sendAdjustClick(userSessionManager.isLoggedIn())

            sharedPreferences.edit().putBoolean("ADJUST_SDK_CLICK_NOT_SENT", false).apply()
        }

        // True once navigateNext ran earlier in this process. The splash is then skipped without
        // binding a view or creating the view model.
        if (SettingsBaseFragment.menuIsOpened) {
            openHomeActivity(false)
            return
        }

        bindView(SplashBinding.inflate(layoutInflater))
        setContentView(binding.root)
        // ViewModelProvider keeps the view model across configuration changes, so the factory runs
        // only when none exists yet for this activity.
        val factory: ViewModelProvider.Factory? = createViewModelFactory()
        viewModel = factory?.let { ViewModelProvider(this, it).get(SplashViewModel::class.java) }
            ?: ViewModelProvider(this).get(SplashViewModel::class.java)
        googlePaymentManager.connect()
        runMigrationOnStart()
    }

    private fun runMigrationOnStart() {
        // Passes the current user and launch intent to the migration. clearCacheAndRestartActivity
        // is the callback that may wipe the cache and restart the splash.
        brazeMigration.migrate(userSessionManager.currentUser(), 553211390, intent, ::clearCacheAndRestartActivity)
    }

    /**
     * Ignores modelClass and builds a SplashViewModel, so it fits only the SplashViewModel request
     * made in onCreate. appInitializer.initialize() runs at creation time.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SplashViewModel(
                    appInitializer = appInitializer.initialize(),
                    interactor = splashInteractor,
                    devicePreferences = devicePreferences,
                    tracker = tracker,
                    connectivityState = connectivityState,
                    instabugConfiguration = instabugConfiguration,
                    applicationStartTimesMeasures = startTimeMeasures,
                    landingPageCacheProvider = landingPageCacheProvider,
                    userIdProvider = userIdProvider,
                    toggleRouter = toggleRouter,
                    authStore = authStore,
                    segmentAnonymousIdProvider = segmentAnonymousIdProvider,
                    braze = braze,
                    joynPlayerUrlsProvider = joynPlayerUrlsProvider,
                    playerStore = playerStore,
                    performanceMetricsReporter = performanceMetricsReporter,
                    firebaseUserPropertiesHelper =  firebaseUserPropertiesHelper,
                    dispatcherProvider = dispatcherProvider,
                    jsBridgeProvider = jsBridgeProvider
                ) as T
            }
        }
    }

    /**
     * Handles the document picker from createLogFile (code 255). When the result is OK and a URI
     * is returned, logging writes to that file. The services check then continues here, because
     * onResume stopped at creating the log file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 255) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    data.data?.let { logFileUri ->
                      Logger.setup(application, enabled = true, logFileUri = logFileUri)
                    }
                }
                checkServices()
            }
        }
    }

    /**
     * The DI scope is destroyed only if onCreate managed to create it.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        if (koinScope != null) {
            DependencyInjection.destroy(this)
        }
    }

    /**
     * Storing the new intent makes openHomeActivity forward the most recent launch data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Start-time measuring is cancelled unless the app already moved on to Home. The fallback
     * timer is disposed, and startLottieAnimation re-arms it on the next resume.
     */
    override fun onPause() {
        super.onPause()
        if (!SettingsBaseFragment.menuIsOpened) {
            startTimeMeasures.cancel()
        }
        timeoutDisposable.dispose()
    }

    /**
     * An empty result (an interrupted request) is treated like a denial. A grant needs no action
     * here, since the next onResume sees the permission and opens the document picker.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            127 -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Cannot log to external file - write permission not granted", Toast.LENGTH_LONG).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * Starts out already disposed, so dispose() before the first scheduling has no effect.
     */
    private var timeoutDisposable: Disposable = Disposables.disposed()
    /**
     * Ensures the listener is added and the animation played only once, even though checkServices
     * may run on several resumes.
     */
    private var animationStarted = false
    /**
     * Set by onAnimationFinished. After that, startLottieAnimation returns at once.
     */
    private var animationFinished = false
    /**
     * Order matters: the device check comes first, and logging must be configured before
     * checkServices runs.
     */
    override fun onResume() {
        super.onResume()
        if (!FeatureFlags.isSupportedDevice()) {
            showIncompatibleDeviceDialog()
            return
        }
        // If logging is already configured, go straight to services. With file logging, get the
        // permission and then a file (services continue from onActivityResult). Otherwise set up
        // logging without a file.
        if (!Logger.isConfigured()) {
            if (Logger.isLogToFileEnabled()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    createLogFile()
                } else {
                    requestStoragePermission()
                }
            } else {
                Logger.setup(application, enabled = true, logFileUri = null)
                checkServices()
            }
        } else {
            checkServices()
        }
    }

    /**
     * Uses the storage access framework so the user picks where "app_logs.txt" is created. The
     * result arrives in onActivityResult under code 255.
     */
    private fun createLogFile() {
        val i = Intent(Intent.ACTION_CREATE_DOCUMENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_TITLE, "app_logs.txt")

        i.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        startActivityForResult(i, 255)
    }

    /**
     * A repeat call after the animation has started only re-arms the 6-second timer, for example
     * after onPause disposed it or when onActivityResult and onResume both call checkServices.
     */
    private fun startLottieAnimation() {
        if (animationFinished) return
        if (animationStarted) {
            timeoutDisposable = (::onAnimationFinished).scheduleAfter(6, TimeUnit.SECONDS)
            return
        }
        animationStarted = true

        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onAnimationFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
                onAnimationFinished()
            }

            override fun onAnimationStart(animation: Animator) {
                // Ends the lottie_init_time measure that was started just before playAnimation.
                startTimeMeasures.stop(ApplicationStartTimeKeyCAR.lottie_init_time)
            }

        })

        startTimeMeasures.start(ApplicationStartTimeKeyCAR.lottie_init_time)
        binding.lottie.playAnimation()
        // Continues after 6 seconds even if the animation does not report its end
        timeoutDisposable = (::onAnimationFinished).scheduleAfter(6, TimeUnit.SECONDS)
    }

    /**
     * Acts only when deleteRecursively reports success; otherwise nothing happens. finishAffinity
     * closes this task's activities, and a fresh splash starts with the SHOULD_CLEAR_APP_CACHE
     * extra.
     */
    private fun clearCacheAndRestartActivity() {
        val deleted = cacheDir.deleteRecursively()
        if (deleted) {
            this.finishAffinity()
            startActivity(Intent(this@SplashActivity,SplashActivity::class.java).apply { putExtra("SHOULD_CLEAR_APP_CACHE",true) })
        }
    }

    /**
     * Must be declared before the delegated properties below, because property initializers run in
     * declaration order and each delegate is created from scopeRegistry.
     */
    private val scopeRegistry = Injector()
    private val devicePreferences: DevicePreferences by scopeRegistry.inject(Injector.Instance(TypeKey(DevicePreferences::class.java, null), Unit))
    private val splashInteractor: SplashInteractor by scopeRegistry.inject(Injector.Instance(TypeKey(SplashInteractor::class.java, null), Unit))
    private val instabugConfiguration: InstabugConfiguration by scopeRegistry.inject(Injector.Instance(TypeKey(InstabugConfiguration::class.java, null), Unit))
    private val tracker: Tracker by scopeRegistry.inject(Injector.Instance(TypeKey(Tracker::class.java, null), Unit))
    private val userSessionManager: UserSessionManager by scopeRegistry.inject(Injector.Provider(TypeKey(UserSessionManager::class.java, null), Unit))
    private val connectivityState: ConnectivityState by scopeRegistry.inject(Injector.Instance(TypeKey(ConnectivityState::class.java, null), Unit))
    private val googlePaymentManager: GooglePaymentManager by scopeRegistry.inject(Injector.Instance(TypeKey(GooglePaymentManager::class.java, null), Unit))
    private val startTimeMeasures: ApplicationStartTimesMeasures by scopeRegistry.inject(Injector.Instance(TypeKey(ApplicationStartTimesMeasures::class.java, null), Unit))
    private val landingPageCacheProvider: LandingPageCacheProvider by scopeRegistry.inject(Injector.Instance(TypeKey(LandingPageCacheProvider::class.java, null), Unit))
    private val apiAvailabilityChecker: MobileServicesAvailability by scopeRegistry.inject(Injector.Instance(TypeKey(MobileServicesAvailability::class.java, null), Unit))
    private val userIdProvider: UserIdProvider by scopeRegistry.inject(Injector.Instance(TypeKey(UserIdProvider::class.java, null), Unit))
    private val toggleRouter: ToggleRouter by scopeRegistry.inject(Injector.Instance(TypeKey(ToggleRouter::class.java, null), Unit))
    private val appInitializer: AppInitializer by scopeRegistry.inject(Injector.Instance(TypeKey(AppInitializer::class.java, null), Unit))
    private val authStore: AuthStore by scopeRegistry.inject(Injector.Instance(TypeKey(AuthStore::class.java, null), Unit))
    private val braze: IBraze by scopeRegistry.inject(Injector.Instance(TypeKey(IBraze::class.java, null), Unit))
    private val playerStore: PlayerStore by scopeRegistry.inject(Injector.Instance(TypeKey(PlayerStore::class.java, null), Unit))
    private val segmentAnonymousIdProvider: SegmentAnonymousIdProvider by scopeRegistry.inject(Injector.Instance(TypeKey(SegmentAnonymousIdProvider::class.java, null), Unit))
    private val joynPlayerUrlsProvider: JoynPlayerUrlsProvider by scopeRegistry.inject(Injector.Instance(TypeKey(JoynPlayerUrlsProvider::class.java, null), Unit))
    private val performanceMetricsReporter: PerformanceMetricsReporter by scopeRegistry.inject(Injector.Instance(TypeKey(PerformanceMetricsReporter::class.java, null), Unit))
    private val firebaseUserPropertiesHelper: FirebaseUserPropertiesHelper by scopeRegistry.inject(Injector.Instance(TypeKey(FirebaseUserPropertiesHelper::class.java, null), Unit))
    private val dispatcherProvider: DispatcherProvider by scopeRegistry.inject(Injector.Instance(TypeKey(DispatcherProvider::class.java, null), Unit))
    private val jsBridgeProvider: JsBridgeProvider by scopeRegistry.inject(Injector.Instance(TypeKey(JsBridgeProvider::class.java, null), Unit))
    private val radioPlayerTracker: RadioPlayerTracker by scopeRegistry.inject(Injector.Instance(TypeKey(RadioPlayerTracker::class.java, null), Unit))
    private val sharedPreferences: SharedPreferences by scopeRegistry.inject(Injector.Provider(TypeKey(SharedPreferences::class.java, null), Unit))
    private val brazeMigration: BrazeMigration by scopeRegistry.inject(Injector.Provider(TypeKey(BrazeMigration::class.java, null), Unit))
    companion object
}
