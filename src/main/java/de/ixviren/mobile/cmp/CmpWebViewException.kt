package de.ixviren.mobile.cmp

import app.nonfatal.NonFatalReport

/**
 * Represents exception, which occurs while initializing CMP Webview.
 *
 * Occurs usually when Android WebView package is missing or cannot be accessed.
 */
internal class CmpWebViewException(message: String, cause: Throwable) :
    NonFatalReport.ImportantReport(message, cause)
