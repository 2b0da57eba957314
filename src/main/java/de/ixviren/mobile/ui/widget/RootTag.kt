/*
 * Tag that WebViewLayout attaches to its WebView as the root node.
 */
package de.ixviren.mobile.ui.widget

enum class RootTag {
    ROOT,
}
