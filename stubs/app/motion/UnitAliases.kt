// Stand-in: Compose ui-unit's Dp and LayoutDirection under the renamed package app/layout/insets imports.
package app.motion

typealias Dp = androidx.compose.ui.unit.Dp

