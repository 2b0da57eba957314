/*
 * Non-fatal report sent when no current WebView package exists.
 */
package app.warning

import app.nonfatal.NonFatalReport

class WebViewPackageNotFoundError internal constructor() : NonFatalReport.ImportantReport("WebView Package Not Found Error")
