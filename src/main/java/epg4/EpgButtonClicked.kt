/*
 * Navigation action sent when the EPG block's button is clicked.
 */
package epg4

import app.page.NavigationAction

internal data object EpgButtonClicked : NavigationAction
