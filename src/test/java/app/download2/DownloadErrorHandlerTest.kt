/*
 * Checks how the downloads error handler routes entitlement refusals and how the downloads view
 * model retries a failed download with a PIN on mobile data. The init block swaps in a
 * verification-screen factory that records each requested VerificationStep in steps and returns an
 * empty screen. The first test calls showError through show, which collects the layouts the
 * handler asks to display, and reads the toast's private message field by reflection. The second
 * builds a DownloadsViewModel by hand with a fake download manager and a mobile-data connectivity
 * state, then walks its dialogs by reading the private dialogState. Steps accumulate within a
 * test, so call order decides which index each assertion reads.
 */
package app.download2

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.coroutines.CoroutineLauncher
import app.di2.AppComponent
import app.download.DownloadConfiguration
import app.download.DownloadEntry
import app.download.DownloadError
import app.download.DownloadErrorHandler
import app.download.DownloadEvent
import app.download.DownloadManager2
import app.download.DownloadModeProvider
import app.download.DownloadState
import app.download.DownloadTimestamps
import app.download.DownloadsLayoutConfig
import app.locator.ServiceLocator
import app.orientation.AppBarBuilder
import app.pelnefen.ui.AgeVerificationScreen
import app.pelnefen.ui.VerificationScreenFactory
import app.pelnefen.ui.VerificationStep
import app.result.Result2
import app.session2.UserManager
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.download.api.DownloadErrorResult
import de.ixviren.mobile.ui.widget.JoynToast
import download.dialogs.DownloadDialogUiModel
import entitlement2.EntitlementFailure
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import toast.ToastManager

/**
 * The download button's error handler as the app registers it (DownloadsViewModel): which entitlement refusals
 * show a message, which open an age-verification dialog, and which show nothing. The dialogs' factory
 * (AgeVerificationCoordinator) is not in the build: a double records the step it is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadErrorHandlerTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * Grows across calls within one test; in the first test indices 0, 1 and 2 follow the order of
     * the refusals that open a dialog.
     */
    private val steps = mutableListOf<VerificationStep>()

    init {
        services.registerInstance(VerificationScreenFactory::class.java, object : VerificationScreenFactory {
            override fun create(type: VerificationStep): AgeVerificationScreen {
                steps += type
                // The screen draws nothing; the tests only count screens and inspect the recorded
                // step.
                return object : AgeVerificationScreen {
                    @Composable
                    override fun Content(modifier: Modifier) = Unit
                }
            }
        })
    }

    /**
     * One failure whose code and message both equal the given code, e.g.
     * refusal("ENT_PINRequired") has errorCode "ENT_PINRequired"; the exception message carries it
     * too.
     */
    private fun refusal(code: String): JoynError =
        DownloadErrorResult(DownloadError.EntitlementError(RuntimeException(code), listOf(EntitlementFailure(code, code))))

    /**
     * The lambdas append to the caller's lists: onDismiss adds Unit, onPinCompleted adds the PIN,
     * onDisplayLayout adds the screen to the returned list; the asset id is fixed.
     */
    private fun show(error: JoynError, minAge: Int?, pins: MutableList<String>, dismissed: MutableList<Unit>): List<AgeVerificationScreen> {
        val shown = mutableListOf<AgeVerificationScreen>()
        runBlocking {
            services[DownloadErrorHandler::class.java].showError(
                error, "m-7", minAge, { dismissed += Unit }, { pins += it }, { shown += it },
            )
        }
        // Runs work showError posted to the main looper before the collected screens are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    /**
     * Reads JoynToast's declared private field "message" by reflection; gives null when the
     * manager holds no toast.
     */
    private fun toastMessage(): Any? = services[ToastManager::class.java].state.value?.let { toast ->
        JoynToast::class.java.getDeclaredField("message").apply { isAccessible = true }.get(toast)
    }

    @Test
    fun anAgeRefusalShowsTheMinimumAgeAndOnlyPinRefusalsOpenADialog() {
        val pins = mutableListOf<String>()
        val dismissed = mutableListOf<Unit>()

        // Not old enough: a message with the title's minimum age, no dialog.
        assertTrue(show(refusal("ENT_YouAreNotOldEnough"), 16, pins, dismissed).isEmpty())
        // A further real wait and idle before the toast is read, letting it reach the ToastManager
        // state.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up by name at runtime; a missing name gives 0, and the comparison below then
        // fails.
        val notOldEnough = app.resources.getIdentifier("age_restriction_toast_message_not_old_enough", "string", app.packageName)
        // Equality with UiText.fromResource(id, 16) checks both the string and that the minimum
        // age 16 was passed as its argument.
        assertEquals(UiText.fromResource(notOldEnough, 16), toastMessage())

        // A PIN is needed: the PIN entry dialog; a completed PIN dismisses the dialog and is handed on.
        assertEquals(1, show(refusal("ENT_PINRequired"), 16, pins, dismissed).size)
        // single(): the age refusal added no step, so this PIN step is the only one so far.
        val entry = steps.single() as VerificationStep.PinEntryStep
        assertEquals(false, entry.isPinInvalid)
        // Calling the step's callback stands in for the user finishing the PIN; the handler then
        // calls both onPinCompleted and onDismiss.
        entry.onPinComplete("1234")
        assertEquals(listOf("1234"), pins)
        assertEquals(1, dismissed.size)

        // A wrong PIN: the same dialog flagged invalid. No PIN set up yet: the set-up dialog with the minimum age.
        show(refusal("ENT_PINInvalid"), 16, pins, dismissed)
        // Index 1 because the wrong-PIN refusal is the second call to open a dialog.
        assertEquals(true, (steps[1] as VerificationStep.PinEntryStep).isPinInvalid)
        show(refusal("ENT_PINSetupRequired"), 18, pins, dismissed)
        // Only the minAge argument carries 18, so the setup step takes its age from that argument.
        assertEquals(18, (steps[2] as VerificationStep.PinSetupStep).minAge)

        // A refusal for subscribers only, and an error that is no download error: nothing is shown.
        assertTrue(show(refusal("ENT_BUSINESS_MODEL_NOT_SUITABLE"), 16, pins, dismissed).isEmpty())
        // EmptyContent is not a DownloadErrorResult, so the handler shows no dialog for it.
        assertTrue(show(JoynError.EmptyContent(RuntimeException()), 16, pins, dismissed).isEmpty())
        // Entry, invalid entry and setup; neither silent case added a step.
        assertEquals(3, steps.size)
    }

    @Test
    fun aPinEnteredOnMobileDataAsksToConfirmMobileDataAgainAndThenDownloadsWithThatPin() {
        // The entry starts in a failed state, which makes its item action open the failed-download
        // dialog with a retry.
        val entry = DownloadEntry(
            entryId = "m-7", image = "", title = "Movie m-7", durationSeconds = 600,
            state = DownloadState.FailedState2(DownloadError.GeneralError(RuntimeException())), watchProgress = 0f,
            timestamps = DownloadTimestamps(insertedAt = 1L, updatedAt = 1L, expiresAt = 0L, firstPlayedAt = null),
            ageRating = MediaAgeRating("16", 16, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK16, emptyList()),
            productPlacement = false, brandLogo = "", mediaId = "m-7", licenseUrl = null, keySetId = null,
            metadata = DownloadEntry.EntryMetadata.NoEntryMetadata,
        )
        // Every download asked for is refused until a PIN is given; the PINs asked with are recorded.
        val pins = mutableListOf<String>()
        // observeDownloads returns a state flow holding only that entry; authorizeDownload records
        // each PIN and always refuses with ENT_PINRequired, leading back to the PIN dialog.
        val downloads = object : DownloadManager2 {
            override fun observeEvents() = emptyFlow<DownloadEvent>()
            override fun observeDownloads(): StateFlow<List<DownloadEntry>> = MutableStateFlow(listOf(entry))
            override suspend fun updateProgress(assetId: String, progress: Float) = Result2.success(Unit)
            override fun observeCompletions() = emptyFlow<Unit>()
            override suspend fun startDownload(assetId: String) = Result2.success(Unit)
            override suspend fun authorizeDownload(assetId: String, pin: String): Result2<Unit> {
                pins += pin
                return Result2.failure(refusal("ENT_PINRequired"))
            }
            override suspend fun removeDownload(assetId: String) = Result2.success(Unit)
        }
        val mobileData = object : ConnectivityState {
            // The type is fixed at MobileLTE and observe() never emits, so the view model sees
            // mobile data throughout.
            override val currentType = ConnectivityType.MobileLTE
            override fun observe(): Observable<ConnectivityType> = Observable.never()
        }
        // Built by hand so the fake manager and connectivity are used; its age dialogs still come
        // from the recording factory registered in init.
        val viewModel = DownloadsViewModel(
            downloads, EpisodeItemMapper(), AppBarBuilder(), services[UserManager::class.java],
            services[DownloadConfiguration::class.java], services[ToastManager::class.java], PelneFenErrorMapper(),
            AgeRestrictionDialogMapper(services[VerificationScreenFactory::class.java]), mobileData,
            services[DownloadModeProvider::class.java], CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
        // Main.immediate runs launched work at once when already on the main thread; the other
        // scope's work waits for the looper to be idled.
        val screen = viewModel.createScreen(
            DownloadsLayoutConfig(CoroutineLauncher(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))) {},
        ) as DownloadsLayoutImpl
        // Lets the screen collect the downloads, so its state becomes Content with the one item.
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the private dialogState by reflection on every call, giving the dialog current at
        // that moment, or null.
        fun dialog() = (DownloadsViewModel::class.java.getDeclaredField("dialogState")
            .apply { isAccessible = true }.get(viewModel) as StateFlow<*>).value

        // The failed download retried on mobile data: the mobile data dialog; confirmed, the download is asked for.
        (screen.state.value as DownloadsState.Content).layout.items.single().onActionClick()
        (dialog() as DownloadDialogUiModel.FailedDownloadDialogUiModel).onRetry()
        (dialog() as DownloadDialogUiModel.DownloadMobileDataDialogUiModel).onConfirmMobileData()
        // Runs the authorisation started by the confirmation; that retry carries an empty PIN, the
        // first value in pins.
        shadowOf(Looper.getMainLooper()).idle()

        // A PIN is needed: the PIN entry dialog. The PIN entered, the mobile data dialog again; confirmed, the
        // download is asked for with that PIN.
        assertTrue(dialog() is DownloadDialogUiModel.DownloadOverlayDialogUiModel)
        (steps.single() as VerificationStep.PinEntryStep).onPinComplete("1234")
        // The dialog's toString is the failure message if another dialog is current.
        assertTrue(dialog().toString(), dialog() is DownloadDialogUiModel.DownloadMobileDataDialogUiModel)
        (dialog() as DownloadDialogUiModel.DownloadMobileDataDialogUiModel).onConfirmMobileData()
        shadowOf(Looper.getMainLooper()).idle()
        // "" from the retry before any PIN, "1234" from the confirmation after the PIN was
        // entered; the fake refused both.
        assertEquals(listOf("", "1234"), pins)
    }
}
