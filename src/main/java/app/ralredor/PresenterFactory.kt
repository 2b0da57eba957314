/*
 * A single-method factory that builds a LiveTvWeekendPresenter around the supplied BraroRa.
 */
package app.ralredor

import app.action.BraroRa
import app.page.NavigationAction

fun interface PresenterFactory {
    fun createPresenter(braroRa: BraroRa<NavigationAction>): LiveTvWeekendPresenter
}
