/*
 * Chooses the cast button controller that is exposed as ChromecastView. The real presenter is used
 * only when isTablet() is true and NEW_CHROMECAST is enabled; otherwise the no-op controller is
 * used. A thrown exception is logged and, unless isFireTablet() is true, reported as a
 * ChromecastInitException. asInteractor then hands the chosen view out as a SinkTransformer.
 */
package chromecast

import castinteractor.ChromecastCastButtonPresenter
import castinteractor.NoopChromecastButtonController
import chromecast2.ChromecastState
import chromecast2.ChromecastView
import chromecast2.PlayerAction
import config.FeatureFlags
import di.Provider
import features.FeatureFlag
import logging.Logger
import app.nonfatal.NonFatalReportSink
import app.rx.SinkTransformer
import services.MobileServicesAvailability

class ChromecastModule {
    fun selectChromecastInteractor(
        apiServicesAvailability: MobileServicesAvailability,
        chromecastInteractor: Provider<ChromecastCastButtonPresenter>,
        chromecastNoopInteractor: Provider<NoopChromecastButtonController>,
        nonFatalReporter: Provider<NonFatalReportSink>,
        featureFlags: FeatureFlags
    ): ChromecastView =
        // Falls back to the no-op implementation if selecting the interactor fails
        runCatching {
            if (
                !apiServicesAvailability.isTablet() ||
                !featureFlags.isEnabled(FeatureFlag.NEW_CHROMECAST)
            ) {
                chromecastNoopInteractor.get()
            } else {
                chromecastInteractor.get()
            }
        }
            .onFailure {
                Logger.e(it, "Error accessing CastSDK")
                // When isFireTablet() is true, the failure is only logged and never reported.
                if (!apiServicesAvailability.isFireTablet()) {
                    nonFatalReporter.get().report(ChromecastInitException(it))
                }
            }
            .getOrNull()
            .let { it ?: chromecastNoopInteractor.get() }

    /**
     * No conversion happens here: the ChromecastView is returned as the
     * SinkTransformer<PlayerAction, ChromecastState> it already is.
     */
    fun asInteractor(chromecastInteractor: ChromecastView): SinkTransformer<PlayerAction, ChromecastState> = chromecastInteractor
}
