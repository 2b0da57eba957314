/*
 * Runs the app's launch screen. On a cold start it inflates the splash layout, follows the view
 * model's UI state and offline overlay, and on each resume does the following in order: checks
 * that the device is mobile, sets up the logger (optionally asking for storage permission and a
 * log file), checks the device flags, and then plays the logo animation. The hand-off to
 * HomeActivity waits for two things: the view model's LoadingFinished state and the end of the
 * closing Lottie segment, coordinated through five private booleans. When the inherited flag is
 * already set, startup is skipped and an existing task is brought forward or the intent is
 * forwarded home. Dialogs report load errors, required updates and non-mobile devices.
 */
package de.ixviren.mobile.app.splash

import player.ads.AdSdkStarter
import tracking.EventTracker
import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bindings.ViewBindingDelegate
import bindings.ViewBindingOwner
import build.BuildType
import com.airbnb.lottie.LottieDrawable
import app.ui.binding.SplashScreenBinding
import de.ixviren.mobile.app.live.ReminderDeepLinkHelper
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.openid.mobile.AuthorizationManagementActivity
import de.renmezo.prirodor.R
import device2.DeviceFlags
import device2.DevicePlatform
import di.Provider
import io.reactivex.disposables.Disposable
import build.flavor.BuildFlavor
import app.network2.ImageLoaderFactory
import javax.inject.Inject
import app.tracking3.IntentListener
import app.tracking10.LegacyTracker
import lifecycle.launchRepeatingOnLifecycle
import logging.AppLogger
import app.nonfatal.NoInternetConnectionException
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import startup.StartTimeMeasureType
import startup.StartTimeMeasures
import py.Country
import app.theme.ColorPalette
import theme.showMobileTheme
import app.error2.ErrorEvent
import app.error2.ErrorCluster
import config.model.UpdateNotice
import app.session2.UserManager

/**
 * binding is bound only in the cold-start branch of onCreate; the restart branch finishes the
 * activity without touching it.
 */
class SplashActivity : BaseSplashActivity(), ViewBindingOwner<SplashScreenBinding> {
	private val viewModel by viewModels<SplashViewModel>()
	private val viewBindingDelegate = ViewBindingDelegate<SplashScreenBinding>()

	/**
	 * Times two phases: LOTTIE_INIT_TIME, from animation setup to its first start, and
	 * HOME_INIT_TIME, started only on the initial hand-off to home.
	 */
	@Inject
	lateinit var startTimeMeasures: Provider<StartTimeMeasures>

	@Inject
	lateinit var featureFlags: Provider<LegacyTracker>

	@Inject
	lateinit var navigator: Provider<UserManager>

	/**
	 * Its isTablet and isFireTablet values decide both the service check and which store link is
	 * built.
	 */
	@Inject
	lateinit var apiAvailabilityChecker: Provider<DeviceFlags>

	@Inject
	lateinit var appBuildType: Provider<BuildType>

	@Inject
	lateinit var buildFlavor: Provider<BuildFlavor>

	/**
	 * Only Country.GERMANY changes behaviour, picking a dedicated Amazon store string on the Fire
	 * platform.
	 */
	@Inject
	lateinit var tenant: Country

	@Inject
	lateinit var mobileAdInitializer: AdSdkStarter

	@Inject
	lateinit var imageLoaderInitializer: ImageLoaderFactory

	/**
	 * Receives NotMobileDeviceError and NoServicesError; each report is paired with an ErrorEvent
	 * sent to unifiedTracker.
	 */
	@Inject
	lateinit var nonFatalErrorReporter: NonFatalReportSink

	@Inject
	lateinit var unifiedTracker: EventTracker

	/**
	 * Is given every launch intent, from onCreate and onNewIntent, with isColdBoot = !flag.
	 */
	@Inject
	lateinit var appLaunchSourceTracker: IntentListener

	private var disposable: Disposable? = null

	//region Public Methods

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// setIntent makes a later navigateToHome forward this newest intent, with its extras, to
		// HomeActivity.
		setIntent(intent)
		appLaunchSourceTracker.handleIntent(intent = intent, isColdBoot = !flag)
	}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)
		// 0xff is the request code used by openCreateDocumentPicker. A cancelled result or one
		// without a URI sets up the logger without a file.
		if (requestCode == 0xff) {
			val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
			AppLogger.initialize(application, isEvaluated = true, uri = uri)
			// onResume returned early while the picker was open, so startup continues here; the
			// next onResume calls this again, and the lottieStarted guard keeps the animation from
			// being set up twice.
			checkServicesAndProceed()
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		when (requestCode) {
			// 127 is the code sent by requestStoragePermission. A grant does nothing here: the
			// logger stays unevaluated, so the next onResume sees the permission and opens the
			// document picker. A denial or empty result marks the logger evaluated without a file,
			// so the next onResume goes straight to the service check.
			127 -> {
				if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, R.string.error_generic_msg, Toast.LENGTH_LONG).show()
					AppLogger.initialize(application, isEvaluated = true, uri = null)
				}
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//Checking if the onCreate was triggered at the first launch of the activity or it is a "recreated" one.
		appLaunchSourceTracker.handleIntent(
			intent = intent,
			isColdBoot = !flag
		)

		// flag comes from BaseSplashActivity and is set by hideLoadingAndProceed once startup
		// reached home.
		if (flag) {
			//This will trigger when the SplashActivity is started again after the startup was completed.
			val activityTaskId = PlaybackActivity.taskId ?: AuthorizationManagementActivity.runningTaskId()
			val isAppLaunchCalledFromLauncher =
				intent.hasCategory(Intent.CATEGORY_LAUNCHER) || intent.getBooleanExtra(
					"extra_open_downloads",
					false
				)
			// Only a launcher tap or the open-downloads extra brings the existing task forward;
			// any other intent is sent to HomeActivity without starting the home start-time
			// measure.
			if (activityTaskId != null && isAppLaunchCalledFromLauncher) {
				val activityManager =
					getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				activityManager.moveTaskToFront(activityTaskId, 0)
				finish()
			} else {
				navigateToHome(isInitialStartup = false)
			}
			AuthorizationManagementActivity.onSplashRestarted()
		} else {
			//This block is initializing the "app" - it happens only for the cold start.
			val viewBinding = SplashScreenBinding.inflate(layoutInflater)
			bindView(viewBinding)
			setContentView(binding.root)

			val uiFlow = viewModel.uiState
			launchRepeatingOnLifecycle {
				uiFlow.collect { state ->
					when (state) {
						is SplashViewModel.SplashUiState.Loading -> {
							//Nothing to do while loading.
						}

						is SplashViewModel.SplashUiState.LoadingFinished -> {
							// The spinner hides, but leaving still waits for the logo animation;
							// see markAnimationFinished.
							binding.loadingIndicator.visibility = View.GONE
							markAnimationFinished()
						}

						is SplashViewModel.SplashUiState.LoadingError -> {
							binding.loadingIndicator.visibility = View.GONE
							// isRecoverableError decides whether the dialog offers a retry button.
							showErrorDialog(state.throwable, state.isRecoverableError)
						}

						is SplashViewModel.SplashUiState.UpdateRequired -> {
							binding.loadingIndicator.visibility = View.GONE
							// Clicking any button also dismisses the dialog, and its dismiss
							// listener then finishes the activity.
							showUpdateDialog(
								updateNotice = state.updateNotice,
								onExitButtonClick = {
									finish()
								},
								onUpdateLaterButtonClick = {
									viewModel.checkForUpdates()
									navigateToHome(isInitialStartup = false)
								}
							)
						}
					}
				}
			}

			setupOfflineContent()
		}
	}

	override fun onResume() {
		super.onResume()

		//Checking if device is not a mobile device
		if (!DevicePlatform.fromContext(this).isMobile) {
			val exceptionMessage =
				"The device is not considered as a mobile device."
			nonFatalErrorReporter.report(
				NotMobileDeviceError(exceptionMessage)
			)
			unifiedTracker.track(
				ErrorEvent(
					ErrorCluster.splash,
					AppStartErrorMessages.deviceCheckFailed,
					AppStartErrorMessages.criteriaNotFulfilled,
					exceptionMessage
				)
			)
			// Returning here skips the logger and service checks, so a non-mobile device never
			// reaches the animation or home.
			showIncompatibleDeviceDialog()
			return
		} else {
			val appLogger = AppLogger

			// Once any path calls AppLogger.initialize with isEvaluated = true, later resumes go
			// straight to checkServicesAndProceed.
			if (!appLogger.isEvaluated()) {
				//pick up a file and store logs there
				if (appLogger.isLoggerActive) {
					val hasPermission =
						g4.a_2.a(
							this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						) == PackageManager.PERMISSION_GRANTED
					if (!hasPermission) {
						requestStoragePermission()
					} else {
						openCreateDocumentPicker()
					}
					// Startup waits for the permission or picker result; the picker result resumes
					// it through onActivityResult.
					return
				} else {
					//Otherwise set up the logger without a file and proceed to check for services
					AppLogger.initialize(application, isEvaluated = true, uri = null)
					checkServicesAndProceed()
				}
			} else {
				checkServicesAndProceed()
			}

		}
	}

	override fun onDestroy() {
		super.onDestroy()
		disposable?.dispose()
	}

	override val ViewBindingOwner<SplashScreenBinding>.binding: SplashScreenBinding
		get() = viewBindingDelegate.get(this)

	override fun ViewBindingOwner<SplashScreenBinding>.bindView(
		viewBinding: SplashScreenBinding
	): SplashScreenBinding = viewBindingDelegate.bind(this, viewBinding)

	//endregion

	/**
	 * Checks if device has required APIs available and proceeds to start the app.
	 */
	private fun checkServicesAndProceed() {
		val deviceLegacyTracker = apiAvailabilityChecker.get()
		// The error path is taken only when DeviceFlags reports neither tablet nor Fire tablet,
		// the build is not debug and the platform is not a Fire tablet; any one of these lets
		// startup go on to the animation.
		if (!deviceLegacyTracker.isTablet && !deviceLegacyTracker.isFireTablet && !appBuildType.get()
				.isDebug() &&
			!DevicePlatform.fromContext(this).isFireTablet
		) {
			// Huawei is checked before Google; the same text goes to the dialog, the non-fatal
			// report and the tracked event.
			val exceptionMessage = when {
				buildFlavor.get().hasHuaweiIntegration() -> "Huawei messaging services HMS were not found!"
				buildFlavor.get().hasGoogleIntegration() -> "Google messaging services GMS were not found!"
				else -> "No services were found"
			}
			// Passed as not recoverable, so the dialog only offers exit.
			showErrorDialog(IllegalStateException(exceptionMessage), false)
			nonFatalErrorReporter.report(
				NoServicesError(exceptionMessage)
			)
			unifiedTracker.track(
				ErrorEvent(
					ErrorCluster.splash,
					AppStartErrorMessages.messagingServiceError,
					AppStartErrorMessages.criteriaNotFulfilled,
					exceptionMessage
				)
			)
			return
		}
		startLottieAnimation()
	}

	private fun startLottieAnimation() {
		// Without this guard, each repeated call from onResume or onActivityResult would add
		// another pair of listeners.
		if (lottieStarted) return
		lottieStarted = true
		val eventType = StartTimeMeasureType.LOTTIE_INIT_TIME
		startTimeMeasures.get().start(eventType)
		binding.logoAnimationView.also {
			// The opening segment, frames 0 to 21, plays once as soon as the composition loads.
			it.addLottieOnCompositionLoadedListener { _ ->
				it.setMinAndMaxFrame(0, 21)
				it.repeatCount = 0
				it.repeatMode = LottieDrawable.RESTART
				it.playAnimation()
			}
			it.addAnimatorListener(object : Animator.AnimatorListener {
				// The first end sets dataReady and picks the next segment: frames 54 to 68 if
				// LoadingFinished has already arrived, otherwise the looping spinner. A later end
				// leads home only once introStarted is set. The infinitely repeating segment never
				// ends by itself; markAnimationFinished replaces it.
				override fun onAnimationEnd(animation: Animator) {
					if (!dataReady) {
						dataReady = true
						if (animationFinished) startLottieIntro()
						else startLoadingAnimation()
						return
					}
					if (introStarted) hideLoadingAndProceed()
				}

				override fun onAnimationStart(animation: Animator) {
					startTimeMeasures.get().stop(eventType)
				}

				override fun onAnimationCancel(animation: Animator) {
				}

				override fun onAnimationRepeat(animation: Animator) {
				}
			})
		}
	}

	private fun startLottieIntro() {
		binding.logoAnimationView.also {
			// introStarted makes the next onAnimationEnd call hideLoadingAndProceed and keeps
			// markAnimationFinished from starting this segment again.
			it.setMinAndMaxFrame(54, 68)
			it.repeatCount = 0
			it.repeatMode = LottieDrawable.RESTART
			introStarted = true
			it.playAnimation()
		}
	}

	private fun startLoadingAnimation() {
		if (loadingStarted) return
		loadingStarted = true
		binding.loadingIndicator.visibility = View.VISIBLE

		//start loading spinner
		binding.logoAnimationView.also {
			// Frames 21 to 54 play forward and back forever, with the spinner visible, until
			// startLottieIntro takes over.
			it.setMinAndMaxFrame(21, 54)
			it.repeatMode = LottieDrawable.REVERSE
			it.repeatCount = LottieDrawable.INFINITE
			it.playAnimation()
		}
	}

	/**
	 * Set when the view model reports LoadingFinished.
	 */
	private var animationFinished = false

	/**
	 * Set by the first onAnimationEnd, when frames 0 to 21 have played, not by the view model.
	 */
	private var dataReady = false

	private var introStarted = false

	private var loadingStarted = false

	private var lottieStarted = false

	/**
	 * Example: if LoadingFinished arrives during the 21 to 54 loop, dataReady is true and
	 * introStarted false, so the closing segment starts here; if it arrives during frames 0 to 21,
	 * onAnimationEnd starts it instead.
	 */
	private fun markAnimationFinished() {
		animationFinished = true
		if (dataReady && !introStarted) startLottieIntro()
	}

	private fun hideLoadingAndProceed() {
		binding.loadingIndicator.visibility = View.GONE
		// Setting flag sends any later onCreate of this activity down the restart branch.
		flag = true
		navigateToHome()
	}

	/**
	 * Tagged AppStartTag and sent with a matching ErrorEvent when the service check fails.
	 */
	private class NoServicesError(message: String) :
		NonFatalReport.ImportantReport(message) {
		override val tag: AppStartTag
			get() = AppStartTag
	}

	private class NotMobileDeviceError(message: String) :
		NonFatalReport.ImportantReport(message) {
		override val tag: AppStartTag
			get() = AppStartTag
	}

	private fun setupOfflineContent() {
		val offlineView = binding.offlineContent
		offlineView.setContent {
			// Collection of the overlay is tied to this activity's lifecycle.
			val previewState = viewModel.overlay.collectAsStateWithLifecycle(lifecycleOwner = this@SplashActivity)
			val colorPalette = ColorPalette.defaultPalette()
			showMobileTheme(colorPalette) {
				SplashContent(state = previewState.value)
			}
		}
	}

	/**
	 * Request code 0xff must match onActivityResult, where the created document's URI becomes the
	 * log file.
	 */
	private fun openCreateDocumentPicker() {
		val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
			addCategory(Intent.CATEGORY_OPENABLE)
			type = "text/plain"
			putExtra(Intent.EXTRA_TITLE, "joyn_logs.txt")
			flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
		}
		startActivityForResult(intent, 0xff)
	}

	private fun requestStoragePermission() {
		// 127 must match the case in onRequestPermissionsResult.
		ActivityCompat.requestPermissions(
			this,
			arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
			127
		)
	}

	private fun showErrorDialog(
		exception: Throwable,
		isRecoverableError: Boolean
	) {
		// Only NoInternetConnectionException gets the no-internet text; every other throwable gets
		// the general one.
		val exceptionMessage = if (exception is NoInternetConnectionException) {
			R.string.splash_no_internet
		} else {
			R.string.splash_general_error
		}

		val alertDialogBuilder = AlertDialog.Builder(this)
			.setCancelable(false)
			.setMessage(exceptionMessage)

		// Retry reruns startInitialization, whose new states come back through the uiState
		// collector in onCreate.
		if (isRecoverableError) {
			alertDialogBuilder.setPositiveButton(R.string.splash_retry_button) { _, _ ->
				viewModel.startInitialization()
			}
		}
		alertDialogBuilder
			.setNegativeButton(R.string.splash_exit_button) { _, _ -> finish() }
			.create()
			.show()
	}

	private fun showIncompatibleDeviceDialog() {
		AlertDialog.Builder(this)
			.setTitle(getString(R.string.splash_incompatible_device_error))
			.setMessage(getString(R.string.error_is_tv_device))
			.setNegativeButton(R.string.splash_exit_button) { _, _ -> finish() }
			.setCancelable(false)
			.create()
			.show()
	}

	private fun showUpdateDialog(
		updateNotice: UpdateNotice,
		onExitButtonClick: () -> Unit,
		onUpdateLaterButtonClick: () -> Unit
	) {
		AlertDialog.Builder(this)
			.setMessage(updateNotice.message)
			.setPositiveButton(getString(R.string.splash_update_button)) { _, _ -> openStoreLink() }
			.apply {
				// A forced update offers only exit; otherwise "later" re-checks for updates and
				// goes home.
				if (updateNotice.forcedUpdate) {
					setNegativeButton(R.string.splash_exit_button) { _, _ -> onExitButtonClick() }
				} else {
					setNegativeButton(R.string.splash_update_later_button) { _, _ ->
						onUpdateLaterButtonClick()
					}
				}
			}
			.setOnDismissListener { finish() }
			.create()
			.show()
	}

	private fun openStoreLink() {
		// A failure to start the store intent, such as no app able to handle the link, shows a
		// toast instead of crashing.
		try {
			val intent = Intent(Intent.ACTION_VIEW).apply {
				data = buildStoreUri()
			}
			startActivity(intent)
		} catch (exception: Exception) {
			Toast.makeText(this, R.string.error_generic_msg, Toast.LENGTH_LONG).show()
		}
	}

	private fun buildStoreUri(): Uri = Uri.parse(
		when {
			DevicePlatform.fromContext(this).isFireTablet -> {
				if (tenant == Country.GERMANY) {
					getString(R.string.amazon_store_asin_de)
				} else {
					getString(R.string.store_url_prefix_amazon, "de.renmezo.prirodor")
				}
			}

			apiAvailabilityChecker.get().isFireTablet -> {
				getString(R.string.store_url_prefix_huawei)
			}

			else -> {
				getString(R.string.store_url_prefix_google, "de.renmezo.prirodor")
			}
		}
	)

	private fun navigateToHome(
		isInitialStartup: Boolean = true,
		extras: Bundle? = null,
	) {
		// Runs on every path to home, including the restart and update-later paths.
		mobileAdInitializer.startAdSdk()
		imageLoaderInitializer.initImageLoader()

		intent.also(::handleReminderIntent)
		// Reusing the activity's own intent carries its data and extras to HomeActivity; setFlags
		// replaces all earlier flags with CLEAR_TOP.
		val homeIntent = intent
			.also {
				if (extras != null) {
					it.putExtras(extras)
				}
			}
			.setClass(this@SplashActivity, HomeActivity::class.java)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		startActivity(homeIntent)
		// Only the normal startup path starts HOME_INIT_TIME; the restart and update-later calls
		// pass false.
		if (isInitialStartup) {
			val eventType = StartTimeMeasureType.HOME_INIT_TIME
			startTimeMeasures.get().start(eventType)
		}
		finish()
	}

	private fun handleReminderIntent(intent: Intent) {
		// A missing extra counts as false, so each navigation resets the reminder state.
		ReminderDeepLinkHelper.setOpenedFromReminder(intent.getBooleanExtra("KEY_REMINDER_DEEPLINK", false))
	}


	companion object
}
