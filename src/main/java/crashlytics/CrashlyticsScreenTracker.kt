package crashlytics

import app.tracking2.TrackingEvent2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer

/**
 * Writes each tracking event into the Crashlytics log, so that a crash report shows what the app
 * went through before it.
 */
class CrashlyticsScreenTracker : Consumer<TrackingEvent2> {
    override fun accept(event: TrackingEvent2) {
        FirebaseCrashlytics.getInstance().log(event.toString())
    }
}
