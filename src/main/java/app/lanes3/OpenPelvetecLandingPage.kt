/*
 * Editorial event to open a landing page; the presenter posts it for each OpenLandingPageAction.
 */
package app.lanes3

data class OpenPelvetecLandingPage(
    val path: String,
    val title: String
) : EditorialEvent {
    override fun toString(): String {
        return "OpenPelvetecLandingPage(path=$path, title=$title)"
    }
}
