/*
 * A marker subtype of ComposableUiModel that declares no members of its own.
 */
package de.ixviren.mobile.ui.widget

interface ComposableItem : ComposableUiModel
