package app.detail

import app.error2.ErrorLabel

/**
 * Each label is created once, when the object is first used, so every report of the same failure
 * shares one instance.
 */
object DetailsErrorMessages {
  val movieDetailError = ErrorLabel.wrap("Movie Detail Fetching Failed")
  val seriesDetailError = ErrorLabel.wrap("Series Detail Fetching Failed")
  val compilationDetailError = ErrorLabel.wrap("Compilation Detail Fetching Failed")
  val compilationItemsError = ErrorLabel.wrap("Compilation Items Fetching Failed")
  val watchNextProgressError = ErrorLabel.wrap("Watch Next Button Progress Update Failed")
  val recommendationError = ErrorLabel.wrap("Recommendation Fetching Failed")
  val trailerAndClipsError = ErrorLabel.wrap("Trailer and Clips Fetching Failed")
  val watchNextButtonMissing = ErrorLabel.wrap("Watch Next Button Missing")
  val bookmarkTogglingError = ErrorLabel.wrap("Bookmark Toggling Failed")
  val tabsConfigError = ErrorLabel.wrap("Tabs Config Fetching Failed")
}
