/*
 * Names the two parts of a loading view: the progress indicator and the message.
 */
package de.ixviren.mobile.ui.widget

enum class LoadingPart {
    PROGRESS_INDICATOR,
    MESSAGE,
}
