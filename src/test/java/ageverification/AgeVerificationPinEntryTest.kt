/*
 * Drives the age-verification PIN screens through the app's own DownloadErrorHandler and inspects
 * them through Compose semantics. askForPin passes showError an entitlement error carrying the
 * given failure code and captures the screen the handler hands back. show renders that screen in a
 * bare ComponentActivity and returns a function that walks the semantics tree again on each call,
 * so reads made after idling the looper see the current state. Completion and dismissal go into
 * lists that each test supplies.
 */
package ageverification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.download.DownloadError
import app.download.DownloadErrorHandler
import app.locator.ServiceLocator
import app.pelnefen.ui.AgeVerificationScreen
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.download.api.DownloadErrorResult
import de.renmezo.prirodor.R
import entitlement2.EntitlementFailure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An age-restricted download asks the app's download error handler for the PIN: the age
 * verification screens come from the app's [app.pelnefen.ui.VerificationScreenFactory].
 */
@RunWith(RobolectricTestRunner::class)
class AgeVerificationPinEntryTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * A getter, so each access looks the services up again through ServiceLocator.
     */
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    /**
     * Depth-first search of the view tree for the first view that implements ViewRootForTest. It
     * returns null when none exists, and the !! in show then fails.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Flattens the tree in pre-order, each node before its children. The index and last lookups
     * below rely on this order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }


    private fun show(layout: AgeVerificationScreen): () -> List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { layout.Content(Modifier) }
        // Runs pending main-looper work so the first composition has happened before any node is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return { findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    private fun List<SemanticsNode>.texts() =
        flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * showError's callbacks, in the order they are passed, record a dismissal, record a completed
     * PIN and capture the screen. If the handler never calls the last one, shown stays null and
     * the final !! fails.
     */
    private fun askForPin(errorCode: String, completed: MutableList<String>, dismissed: MutableList<Unit>): AgeVerificationScreen {
        var shown: AgeVerificationScreen? = null
        val error = DownloadErrorResult(
            DownloadError.EntitlementError(IllegalStateException("entitlement"), listOf(EntitlementFailure(errorCode, "age restricted")))
        )
        // runBlocking because showError suspends, and the screen must be captured before this
        // function returns.
        runBlocking {
            // "asset-1" and 16 are only passed through; no assertion here depends on them.
            services[DownloadErrorHandler::class.java].showError(
                error, "asset-1", 16, { dismissed += Unit }, { completed += it }, { shown = it }
            )
        }
        return shown!!
    }

    @Test
    fun pinEntryTakesFourDigitsAndHandsThePinOn() {
        val completed = mutableListOf<String>()
        val dismissed = mutableListOf<Unit>()
        // The ENT_PINRequired code gives the plain entry screen: the title is shown and the
        // invalid-PIN error is not.
        val nodes = show(askForPin("ENT_PINRequired", completed, dismissed))
        assertTrue(app.getString(R.string.age_restriction_pin_entry_title) in nodes().texts())
        assertFalse(app.getString(R.string.age_restriction_pin_entry_invalid_pin_error) in nodes().texts())

        "1234".forEachIndexed { index, digit ->
            val field = nodes().filter { SemanticsActions.SetText in it.config }[index]
            // Each digit goes into the index-th node that accepts SetText, so four such fields are
            // expected in tree order. Idling after each digit lets the next read of nodes() see
            // the update.
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digit.toString()))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After the fourth digit the handler completes with the joined "1234" and dismisses once,
        // without any separate confirm step.
        assertEquals(listOf("1234"), completed)
        assertEquals(1, dismissed.size)
    }

    @Test
    fun anInvalidPinShowsItsErrorAndCancelDismisses() {
        val completed = mutableListOf<String>()
        val dismissed = mutableListOf<Unit>()
        // The ENT_PINInvalid code gives the variant that shows the invalid-PIN error straight
        // away.
        val nodes = show(askForPin("ENT_PINInvalid", completed, dismissed))
        assertTrue(app.getString(R.string.age_restriction_pin_entry_invalid_pin_error) in nodes().texts())

        // Takes the last clickable node whose own subtree holds the cancel label. In pre-order a
        // clickable ancestor containing that label comes earlier, so last picks the innermost
        // match.
        nodes().last { SemanticsActions.OnClick in it.config && it.all().any { n -> app.getString(R.string.button_title_cancel) in listOf(n).texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Cancel dismisses exactly once and never completes.
        assertEquals(1, dismissed.size)
        assertTrue(completed.isEmpty())
    }
}
