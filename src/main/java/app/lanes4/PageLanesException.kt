/*
 * Builds a minor non-fatal report whose message names the page whose path was empty.
 */
package app.lanes4

import app.nonfatal.NonFatalReport

class PageLanesException(source: String) :
  NonFatalReport.MinorReport(message = "Can't fetch lanes on $source page because page path is empty")
