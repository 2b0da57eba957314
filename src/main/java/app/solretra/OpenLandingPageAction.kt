package app.solretra

import app.lanes3.EditorialAction

/**
 * An editorial lane's request to open the landing page at [path] under [title] (the big teaser's
 * title tap); EditorialLanesPresenter posts it as OpenPelvetecLandingPage.
 */
data class OpenLandingPageAction(val path: String, val title: String) : EditorialAction
