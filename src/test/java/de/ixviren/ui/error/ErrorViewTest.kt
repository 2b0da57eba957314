/*
 * Checks the error view's retry stream and the button visibility chosen for each error
 * presentation. Each test gets a fresh view in a Robolectric activity, and clicks are made on the
 * button views by id.
 */
package de.ixviren.ui.error

import android.view.View
import androidx.activity.ComponentActivity
import app.errors3.ErrorPresentation
import de.ixviren.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The legacy error screen: its retry button and which buttons each error shows. */
@RunWith(RobolectricTestRunner::class)
class ErrorViewTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val errorView = ErrorView(activity)

    @Test
    fun retryReportsTheErrorShownAtClickTimeNotAtSubscription() {
        // Subscribes before any error is shown, so the test can see whether each retry reports the
        // error current at click time.
        val retries = errorView.firstButtonObservable.test()
        errorView.showErrorType(ErrorPresentation.GeneralError, isButtonsViewHorizontal = false)
        errorView.findViewById<View>(R.id.first_button).performClick()

        // A newer error replaces the one the subscriber saw first.
        errorView.showErrorType(ErrorPresentation.NoInternetError, isButtonsViewHorizontal = false)
        errorView.findViewById<View>(R.id.first_button).performClick()

        // One value per click, in order, each equal to the error shown when that click happened.
        retries.assertValues(ErrorPresentation.GeneralError, ErrorPresentation.NoInternetError)
    }

    @Test
    fun anErrorWithoutButtonSpecsHidesItsButtonsAndShowingAgainUndoesHide() {
        // Hiding first shows that a later showErrorType makes the view visible again.
        errorView.hide()
        errorView.showErrorType(ErrorPresentation.SlowInternetError, isButtonsViewHorizontal = false)
        assertEquals(View.VISIBLE, errorView.visibility)
        // SlowInternetError defines a second button, so it is shown.
        assertEquals(View.VISIBLE, errorView.findViewById<View>(R.id.second_button).visibility)

        // StreamingOnMobileDataError has no button specs, so all three buttons are hidden,
        // including the one shown by the previous error.
        errorView.showErrorType(ErrorPresentation.StreamingOnMobileDataError, isButtonsViewHorizontal = false)
        assertEquals(View.GONE, errorView.findViewById<View>(R.id.first_button).visibility)
        assertEquals(View.GONE, errorView.findViewById<View>(R.id.second_button).visibility)
        assertEquals(View.GONE, errorView.findViewById<View>(R.id.third_button).visibility)
    }
}
