/*
 * Relays the system broadcast for a change in exact-alarm permission state to coroutine collectors
 * as a Unit event. register() adds the receiver only when isAtLeastUpsideDownCake holds and marks
 * it registered. The receiver emits into permissionFlow and then unregisters itself, and a
 * lifecycle observer also unregisters it when the activity is destroyed. Both paths go through
 * unregisterReceiver, and its flag check keeps the receiver from being unregistered twice.
 */
package app.reminder

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import device2.isAtLeastUpsideDownCake
import logging.Logger

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AlarmPermissionHandler(
    private val activity: FragmentActivity,
) {
    /**
     * replay = 1 keeps the latest event, so a collector that subscribes after the broadcast has
     * arrived still receives it.
     */
    private val permissionFlow = MutableSharedFlow<Unit>(replay = 1)
    val permissionEvents: SharedFlow<Unit> = permissionFlow.asSharedFlow()

    /**
     * Set only by register() and cleared only by unregisterReceiver, so it tracks whether the
     * activity currently holds the receiver.
     */
    private var receiverRegistered = false

    /**
     * The observer is attached at construction, so a receiver that never gets its broadcast is
     * still released in onDestroy.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unregisterReceiver()
            }
        })
    }

    // One-shot receiver: unregisters itself after the first state change
    private val permissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action ==
                AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED
            ) {
                Logger.instance.log("Received exact alarm permission granted!")
                permissionFlow.tryEmit(Unit)
                unregisterReceiver()
            }
        }
    }

    private fun unregisterReceiver() {
        if (!receiverRegistered) return
        receiverRegistered = false
        // Clearing the flag first means a second call from onDestroy or onReceive returns early
        // instead of unregistering an unknown receiver.
        activity.unregisterReceiver(permissionReceiver)
    }

    fun register() {
        if (isAtLeastUpsideDownCake) {
            // RECEIVER_NOT_EXPORTED stops other apps from sending broadcasts to this receiver.
            activity.registerReceiver(
                permissionReceiver,
                IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
                Context.RECEIVER_NOT_EXPORTED,
            )
            receiverRegistered = true
        }
    }
}
