/*
 * A single shared ReportTag instance whose tag value is always "Download".
 */
package app.download2

import app.nonfatal.ReportTag

internal object DownloadButtonLabel : ReportTag {
  override val value: String = "Download"
}
