package de.ixviren.mobile.ui.widget

/**
 * Marker interface: adds no members of its own to ComposableUiModel.
 */
interface ComposableWidget : ComposableUiModel
