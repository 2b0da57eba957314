/*
 * Exposes the current MobileScaffoldWidgets as a StateFlow that observers can collect.
 */
package de.ixviren.mobile.ui.widget

import kotlinx.coroutines.flow.StateFlow

interface StateProvider {
  val state: StateFlow<MobileScaffoldWidgets>
}
