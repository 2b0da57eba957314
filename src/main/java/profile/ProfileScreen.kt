package profile

import de.ixviren.foundation.ui.ComposableContent

/**
 * The screen that shows the profile content.
 */
public interface ProfileScreen : ComposableContent
