/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is logged and passed to
 * Braze's push handler, and each new registration token is passed to Adjust. Both overrides call
 * the superclass first.
 */
package de.ixviren.mobile.app.notifications

import com.adjust.sdk.Adjust
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.AppLogger
import logging.LogCategory

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AppLogger.e(LogCategory.GENERIC, "AppFirebaseMessagingService.onMessageReceived()")
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(pushToken: String) {
        super.onNewToken(pushToken)
        Adjust.setPushToken(pushToken, this)
    }
}
