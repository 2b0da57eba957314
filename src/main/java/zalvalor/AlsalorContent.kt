package zalvalor

import de.ixviren.foundation.ui.ComposableContent

/**
 * A structural interface for all composable alsalor pages.
 *
 * It declares nothing of its own; its members come from [ComposableContent].
 */
public interface AlsalorContent : ComposableContent
