/*
 * Declares no members of its own and only extends ComposableUiModel.
 */
package de.ixviren.mobile.ui.widget

public interface ComposeContentBase : ComposableUiModel
