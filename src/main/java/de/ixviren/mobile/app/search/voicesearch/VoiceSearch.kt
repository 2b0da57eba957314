package de.ixviren.mobile.app.search.voicesearch

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.speech.RecognizerIntent
import app.core2.withPendingIntentMutability
import app.logging.e
import app.logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import de.ixviren.mobile.app.navigation.HomeActivity

/**
 * This class abstracts the access to the Android framework's speech recognition API.
 */
class VoiceSearch(private val context: Context) {
    private val logger by untaggedDelegate()

    /**
     * Creates the speech recognition intent.
     */
    private fun createSpeechRecognitionIntent(): Intent {
        val callingActivity = ComponentName(context, HomeActivity::class.java)
        // The recognizer's result returns to HomeActivity as ACTION_SEARCH, which is the action
        // VoiceSearchIntentResolver checks for.
        val resultIntent = Intent(Intent.ACTION_SEARCH).apply {
            component = callingActivity
        }
        // Mutable, because the recognizer adds its results as extras when sending; one-shot, so
        // the intent can be sent only once.
        val recognitionResultPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT.withPendingIntentMutability(mutable = true)
            )
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // Needed because the context may not be an activity, and starting an activity from
            // such a context requires a new task.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // Only the best match is requested, so a single query string comes back.
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, callingActivity.flattenToShortString())
            putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, recognitionResultPendingIntent)
        }
    }

    /**
     * Check if there is a suitable activity to handle the speech recognizer intent.
     */
    fun isSpeechRecognitionAvailable(): Boolean {
        val speechRecognizerIntent = createSpeechRecognitionIntent()
        val packageManager: PackageManager = context.packageManager

        // Check if there are any apps that can handle the SpeechRecognizer intent
        val activities: List<ResolveInfo> =
            packageManager.queryIntentActivities(speechRecognizerIntent, 0)
        // An empty list means no recognizer is installed, and starting the intent would throw
        // ActivityNotFoundException.
        return activities.isNotEmpty()
    }

    /**
     * Creates and immediately starts the voice recognizer activity, so the user can speak to the device.
     * When speaking is finished, the result is delivered through the results pending intent,
     * which starts the [HomeActivity] with a search intent.
     */
    fun startSpeechRecognitionForVoiceSearch() {
        try {
            context.startActivity(createSpeechRecognitionIntent())
        } catch (e: ActivityNotFoundException) {
            // Handle the case where the voice recognition activity is not available
            val errorMessage =
                "View triggered speech recognizer but recognizer activity isn't available."
            logger.e(e) { errorMessage }

            // Reported as a minor non-fatal and then swallowed, so the caller gets no signal that
            // recognition never started.
            ErrorReportRegistry.instance.report(
                VoiceSearchIntentResolutionError(errorMessage, e)
            )
        }
    }

    private class VoiceSearchIntentResolutionError(message: String, cause: Throwable) :
        NonFatalReport.MinorReport(message, cause)
}
