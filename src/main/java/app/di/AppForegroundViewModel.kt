package app.di

import app.foreground.AppVisibilityState
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.Observable
import logging.Logger
import kotlin.time.Duration.Companion.hours

/**
 * ViewModels which can react to the application going into foreground.
 *
 * @param foregroundStateObservable Observes the application lifecycle and informs whether we are in the foreground or not.
 * @param reloadObservable If the stream emits, then the view should be reloaded.
 */
abstract class AppForegroundViewModel(
    foregroundStateObservable: Observable<AppVisibilityState>,
    reloadObservable: Observable<Unit>,
) :
    ReloadViewModel(reloadObservable) {
    private var foregroundSubscription: Disposable = Disposables.empty()

    /**
     * This stays null until the first background event. It is declared above the init block so it
     * is already set if the stream emits during subscription.
     */
    private var backgroundedAtMillis: Long? = null

    init {
        // This is not moved to the main thread, so onAppStateChanged runs on the emitting thread.
        foregroundSubscription =
            foregroundStateObservable.subscribe(
                { onAppStateChanged(it.isInForeground) },
                { Logger.root.error(it, "Can't fetch a current ForegroundState.") },
            )
    }

    private fun onAppStateChanged(isForeground: Boolean) {
        val log = Logger.root
        log.tag("app-state").info("Application is running into ${describeState(isForeground)} mode.")

        when (isForeground) {
            true -> {
                // If we don't know when the app went to background, we cannot determine whether it has been there more than enough.
                if (backgroundedAtMillis == null) return

                // This is measured from the most recent background event, because each background
                // event overwrites the timestamp.
                val elapsedSinceBackgroundedMillis =
                    System.currentTimeMillis() - backgroundedAtMillis!!
                // The time must be at least the threshold. 86,400,000 ms triggers a reload, and
                // 86,399,999 ms does not.
                if (elapsedSinceBackgroundedMillis >= BACKGROUND_RELOAD_THRESHOLD_MS) {
                    log.tag("app-state").info("Pushing a force reload because app was in background more than ${BACKGROUND_RELOAD_THRESHOLD_MS} ms.")
                    reload()
                    // The timestamp is cleared so later foreground events do not reload again
                    // until the app is backgrounded anew. Below the threshold the timestamp is
                    // kept.
                    backgroundedAtMillis = null
                }
            }
            false -> backgroundedAtMillis = System.currentTimeMillis()
        }
    }

    private fun describeState(isForeground: Boolean) =
        if (isForeground) "Foreground" else "Background"

    override fun onCleared() {
        super.onCleared()
        foregroundSubscription.dispose()
    }

    companion object {
        /**
         * 24 hours is 86,400,000 ms.
         */
        private val BACKGROUND_RELOAD_THRESHOLD_MS = 24.hours.inWholeMilliseconds
    }
}
