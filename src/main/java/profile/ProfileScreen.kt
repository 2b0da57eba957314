package profile

import de.ixviren.foundation.ui.ComposableContent

/**
 * Declared as a fun interface so one lambda can supply its content.
 */
public fun interface ProfileScreen : ComposableContent
