/*
 * Holds fixed error labels for the details screens, one per failing operation, so each fetch,
 * toggle or update failure is reported under a single shared ErrorLabel instance.
 */
package app.detail

import app.error2.ErrorLabel

object DetailsErrorMessages {
  val movieDetailError = ErrorLabel("Movie Detail Fetching Failed")
  val seriesDetailError = ErrorLabel("Series Detail Fetching Failed")
  val compilationDetailError = ErrorLabel("Compilation Detail Fetching Failed")
  val compilationItemsError = ErrorLabel("Compilation Items Fetching Failed")
  val watchNextProgressError = ErrorLabel("Watch Next Button Progress Update Failed")
  val recommendationError = ErrorLabel("Recommendation Fetching Failed")
  val trailerAndClipsError = ErrorLabel("Trailer and Clips Fetching Failed")
  /**
   * Labels a missing element rather than a failed fetch.
   */
  val watchNextButtonMissing = ErrorLabel("Watch Next Button Missing")
  val bookmarkTogglingError = ErrorLabel("Bookmark Toggling Failed")
  val tabsConfigError = ErrorLabel("Tabs Config Fetching Failed")
}
