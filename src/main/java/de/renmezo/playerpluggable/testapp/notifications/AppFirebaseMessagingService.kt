/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming push message is logged and passed to
 * PushNotificationHandler, with this service as the context. Each new registration token is
 * forwarded to Adjust along with this service.
 */
package de.renmezo.playerpluggable.testapp.notifications

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.LogCategory
import logging.Logger
import push.PushNotificationHandler

class AppFirebaseMessagingService : FirebaseMessagingService() {

override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    Logger.e(LogCategory.GENERIC, "AppFirebaseMessagingService.onMessageReceived()")
    PushNotificationHandler.handleMessage(this, remoteMessage)
}

override fun onNewToken(pushToken: String) {
    super.onNewToken(pushToken)
    Adjust.setPushToken(pushToken, this)
}
}
