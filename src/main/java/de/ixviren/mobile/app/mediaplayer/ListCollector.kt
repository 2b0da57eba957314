/*
 * Passes every list the flow emits to the PiP controller as its picture-in-picture actions, so the
 * latest emission is the last set applied.
 */
package de.ixviren.mobile.app.mediaplayer

import android.app.RemoteAction
import app.pip.PipController
import kotlinx.coroutines.flow.FlowCollector

class ListCollector(
    private val pipController: PipController
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        @Suppress("UNCHECKED_CAST")
        pipController.setPipActions(value as List<RemoteAction>)
    }
}
