/*
 * Launches the system speech recognizer and has it deliver its result as an ACTION_SEARCH intent
 * aimed at HomeActivity, the kind of intent SearchIntentHandler reads. Availability and launch
 * both build the same recognizer intent, so the check matches what is started. A failed launch is
 * logged and reported instead of crashing.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent

import de.renmezo.playerpluggable.testapp.navigation.HomeActivity

import utils.ParcelUtils

import reporting.ErrorReporter
import reporting.ReportingChannel

import timber.log.Timber

class VoiceSearchImpl(
    private val context: Context,
) : VoiceSearch {

    /**
     * An empty list of matching activities means no recognizer can handle the intent, so this
     * returns false.
     */
    override fun isSpeechRecognitionAvailable(): Boolean = context.packageManager
        .queryIntentActivities(createSpeechRecognitionIntent(), 0).isNotEmpty()

    override fun startSpeechRecognitionForVoiceSearch() {
        try {
            context.startActivity(createSpeechRecognitionIntent())
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Timber.e(
                activityNotFoundException,
                "View triggered speech recognizer but recognizer activity isn't available."
            )
            ErrorReporter.report(activityNotFoundException, channels = arrayOf(ReportingChannel.CRASHLYTICS))
        }
    }

    private fun createSpeechRecognitionIntent(): Intent {
        val applicationIdComponent = ComponentName(context, HomeActivity::class.java)
        val completeIntent = Intent(Intent.ACTION_SEARCH).apply {
            component = applicationIdComponent
        }
        // Request code 0 with FLAG_ONE_SHOT, so this pending search intent can be sent only once.
        val pendingSearchIntent = PendingIntent.getActivity(
            context,
            0,
            completeIntent,
            ParcelUtils.pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT, true)
        )
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // Needed because the context may not be an Activity, and starting an activity from
            // such a context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // Asks for just one result, the single best match, which becomes the search query.
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, applicationIdComponent.flattenToShortString())
            // The recognizer sends this pending intent with its results instead of returning them
            // to a calling activity.
            putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, pendingSearchIntent)
        }
    }
}
