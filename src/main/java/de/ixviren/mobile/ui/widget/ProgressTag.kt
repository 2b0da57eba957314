/*
 * Test tag keys for the progress bar's track and its filled portion.
 */
package de.ixviren.mobile.ui.widget

enum class ProgressTag {
    FULL_PROGRESS,
    ELAPSED_PROGRESS,
    ;
}
