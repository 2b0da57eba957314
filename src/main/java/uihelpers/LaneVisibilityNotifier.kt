/*
 * Relays lane visibility changes. Producers call notifyVisibility with a lane and a flag, and each
 * subscriber receives the pair from the subject after observeOn. Construction and each
 * notification also log a warning when the tagged sink is active.
 */
package uihelpers

import epg.model.Lane
import app.logging.Logger
import logging.defaultDelegate
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

class LaneVisibilityNotifier {
    private val logger: Logger by defaultDelegate()

    init {
        // The message lambda runs only when activeSink returns a sink.
        logger.withTag("PAN-7345")
            .activeSink()?.logWarning(null) {
                ">>>> Instantiating Lane Visibility Handler >>>>"
            }
    }

    private val visibilitySubject = nq0.b_2.e<Pair<Lane, Boolean>>()

    fun notifyVisibility(lane: Lane, visible: Boolean) {
        logger.withTag("PAN-7345").activeSink()?.logWarning(null) {
            ">>>> Notify ${lane.type} is ${if (visible) "visible" else "invisible"}"
        }
        visibilitySubject.onNext(lane to visible)
    }

    fun subscribeVisibility(consumer: Consumer<Pair<Lane, Boolean>>): Disposable {
        return visibilitySubject.observeOn(op0.a_2.a()).subscribe(consumer)
    }
}
