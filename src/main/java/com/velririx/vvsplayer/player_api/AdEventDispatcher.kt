/*
 * Forwards each ad event to every AdListener registered in the inherited CallbackRegistry. Because
 * the class is both the registry and an AdListener itself, it can be passed on as a single
 * listener. Each override hands its argument on unchanged, in the order that getCallbacks yields.
 */
package com.velririx.vvsplayer.player_api

import ads2.AdListener
import app.player3.CallbackRegistry
import com.velririx.commons.models.output.AdPod
import com.velririx.commons.models.output.AdUnit

class AdEventDispatcher : CallbackRegistry<AdListener>(), AdListener {
    override fun onAdUnitStarted(adUnit: AdUnit) {
        // With no callbacks registered the loop does nothing. A callback that throws stops
        // delivery to the callbacks after it, because the exception leaves this method.
        for (callback in getCallbacks()) {
            callback.onAdUnitStarted(adUnit)
        }
    }

    override fun onAdUnitPaused(adUnit: AdUnit) {
        for (callback in getCallbacks()) {
            callback.onAdUnitPaused(adUnit)
        }
    }

    override fun onAdUnitResumed(adUnit: AdUnit) {
        for (callback in getCallbacks()) {
            callback.onAdUnitResumed(adUnit)
        }
    }

    override fun onAdUnitSkipped(adUnit: AdUnit) {
        for (callback in getCallbacks()) {
            callback.onAdUnitSkipped(adUnit)
        }
    }

    override fun onAdUnitCompleted(adUnit: AdUnit) {
        for (callback in getCallbacks()) {
            callback.onAdUnitCompleted(adUnit)
        }
    }

    override fun onAdPodStarted3(adPod: AdPod) {
        for (callback in getCallbacks()) {
            callback.onAdPodStarted3(adPod)
        }
    }

    override fun onAdUnitError(adUnit: AdUnit) {
        for (callback in getCallbacks()) {
            callback.onAdUnitError(adUnit)
        }
    }

    /**
     * The flag is only passed through; the dispatcher itself does not act on it.
     */
    override fun onReinitAdvised(reinitAdvised: Boolean) {
        for (callback in getCallbacks()) {
            callback.onReinitAdvised(reinitAdvised)
        }
    }

    override fun onAdPodCompleted() {
        for (callback in getCallbacks()) {
            callback.onAdPodCompleted()
        }
    }
}
