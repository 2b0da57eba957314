/*
 * Before the base class reads an inbound push intent, fills a missing mp_cta extra with the
 * deepLink extra, or with url when deepLink is absent, so the base class sees the rewritten
 * intent.
 */
package com.mixpanel.android.mpmetrics

import android.content.Context
import android.content.Intent

/**
 * Receives Mixpanel push notifications.
 */
class MixpanelPushReceiver : GCMReceiver() {

    override fun readInboundIntent(context: Context?, inboundIntent: Intent, iconIds: ResourceIds?): GCMReceiver.NotificationData {
        if (!inboundIntent.hasExtra("mp_cta")) {
            val link = inboundIntent.getStringExtra("deepLink")
                ?: inboundIntent.getStringExtra("url")
            if (null != link) {
                inboundIntent.putExtra("mp_cta", link)
            }
        }
        return super.readInboundIntent(context, inboundIntent, iconIds)
    }
}
