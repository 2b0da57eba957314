/*
 * Report tag whose value marks non-fatal reports as Chromecast playback ones.
 */
package de.ixviren.mobile.chromecast.internal

import app.nonfatal.ReportTag

internal object PlaybackTag : ReportTag {
  override val value: String = "ChromecastPlayback"
}
