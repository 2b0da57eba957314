/*
 * Declares a sealed interface extending ComposableContent, adding no members.
 */
package app.profile

import de.ixviren.foundation.ui.ComposableContent

sealed interface ProfileIconBase : ComposableContent
