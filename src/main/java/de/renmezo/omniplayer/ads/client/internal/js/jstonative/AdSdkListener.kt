/*
 * Callbacks of a JsToNativeInterface that report the ad SDK's lifecycle: initialisation, content
 * and ad source loading, ad breaks, each ad's start, quartiles, impression and finish, skips,
 * unfilled or empty slots, requests and errors.
 */
package de.renmezo.omniplayer.ads.client.internal.js.jstonative

import de.renmezo.oasisjsbridge.JsToNativeInterface
import de.renmezo.oasisjsbridge.JsonObjectWrapper

interface AdSdkListener : JsToNativeInterface {
    /**
     * Only onSdkInitialised and onAdBreakFinished take no payload, and every other callback
     * receives a JsonObjectWrapper.
     */
    fun onSdkInitialised()
    fun onLoadContent(loadContentPayload: JsonObjectWrapper)
    fun onLoadAdSource(loadAdSourcePayload: JsonObjectWrapper)
    fun onUpcomingAdSource(upcomingAdSourcePayload: JsonObjectWrapper)
    fun onAdBreakStarted(adBreakPayload: JsonObjectWrapper)
    fun onAdStarted(adQuartilePayload: JsonObjectWrapper)
    fun onAdFirstQuartile(adQuartilePayload: JsonObjectWrapper)
    fun onAdMidpoint(adQuartilePayload: JsonObjectWrapper)
    fun onAdThirdQuartile(adQuartilePayload: JsonObjectWrapper)
    fun onAdFinished(adQuartilePayload: JsonObjectWrapper)
    fun onAdSkipped(adPayload: JsonObjectWrapper)
    fun onAdBreakFinished()
    fun onAdImpression(adQuartilePayload: JsonObjectWrapper)
    fun onAdUnfilled(adUnfilledPayload: JsonObjectWrapper)
    fun onAdBreakEmpty(adBreakPayload: JsonObjectWrapper)
    fun onAdRequested(adPayload: JsonObjectWrapper)
    fun onError(adErrorPayload: JsonObjectWrapper)
}
