/*
 * Defers a call to the activity's showGenericError until this function is invoked.
 */
package de.renmezo.playerpluggable.testapp.navigation

internal class ShowGenericErrorAction(private val receiver: HomeActivity) : () -> Unit {
    override fun invoke() {
        receiver.showGenericError()
    }

}
