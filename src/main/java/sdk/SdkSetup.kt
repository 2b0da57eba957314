package sdk

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Sets up the SDK that the Firebase services used right after it (crash reporting, messaging)
 * rest on.
 */
object SdkSetup {

    fun setup(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
