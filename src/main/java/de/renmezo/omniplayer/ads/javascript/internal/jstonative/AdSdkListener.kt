/*
 * Declares the callbacks an ad SDK reports through a JsToNativeInterface bridge. They cover SDK
 * start-up, ad source loading, ad break and per-ad progress, skips, impressions, requests, errors
 * and content loading. Except for onSdkInitialised and onAdBreakFinished, each callback receives
 * its data as a JsonObjectWrapper payload.
 */
package de.renmezo.omniplayer.ads.javascript.internal.jstonative

import de.renmezo.oasisjsbridge.JsToNativeInterface
import de.renmezo.oasisjsbridge.JsonObjectWrapper

interface AdSdkListener: JsToNativeInterface {

    fun onSdkInitialised()

    fun onLoadOverlayAdSource(payload: JsonObjectWrapper)

    fun onUpcomingAdSource(loadAdSourcePayload: JsonObjectWrapper)

    fun onLoadAdSource(loadAdSourcePayload: JsonObjectWrapper)

    fun onAdBreakEmpty(adBreakPayload: JsonObjectWrapper)

    fun onAdUnfilled(adUnfilledPayload: JsonObjectWrapper)

    fun onAdBreakStarted(adBreakPayload: JsonObjectWrapper)

    /**
     * Unlike onAdBreakStarted, this takes no payload, so an implementation gets no break details
     * from its argument.
     */
    fun onAdBreakFinished()

    fun onAdStarted(adQuartilePayload: JsonObjectWrapper)

    fun onAdFirstQuartile(adQuartilePayload: JsonObjectWrapper)

    fun onAdMidpoint(adQuartilePayload: JsonObjectWrapper)

    fun onAdThirdQuartile(adQuartilePayload: JsonObjectWrapper)

    fun onAdFinished(adQuartilePayload: JsonObjectWrapper)

    fun onAdSkipped(adPayload: JsonObjectWrapper)

    fun onAdImpression(adQuartilePayload: JsonObjectWrapper)

    fun onAdRequested(adPayload: JsonObjectWrapper)

    fun onError(adErrorPayload: JsonObjectWrapper)

    fun onLoadContent(loadContentPayload: JsonObjectWrapper)

}
