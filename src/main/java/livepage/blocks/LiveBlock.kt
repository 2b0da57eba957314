package livepage.blocks

import de.ixviren.foundation.ui.ComposableContent

/**
 * Базовый контракт для блоков LivePage.
 */
interface LiveBlock : ComposableContent
