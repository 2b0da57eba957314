package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.locator.ServiceLocator

/**
 * A receiver whose injected fields the application's component fills at the start of each
 * onReceive; subclasses call super.onReceive first and then use them.
 */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ServiceLocator.get(context, ReceiverInjector::class.java).inject(this)
    }
}

/** Fills the injected fields of the app's receivers. */
fun interface ReceiverInjector {
    fun inject(receiver: BroadcastReceiver)
}
