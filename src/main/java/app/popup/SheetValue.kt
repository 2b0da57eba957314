/*
 * Lists the states a sheet can be in: hidden, expanded or partially expanded.
 */
package app.popup

public enum class SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded,
}
