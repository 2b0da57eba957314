// Stand-in for a minified Compose ui-layout type, m_2, which can't be had under that name: the
// layout coordinates (androidx.compose.ui.layout.LayoutCoordinates) a popup placement measures in.
package androidx.compose.ui.layout

typealias m_2 = LayoutCoordinates
