/*
 * Common parent of the block UI marker interfaces, making each one a ComposableContent.
 */
package editorial.block

import de.ixviren.foundation.ui.ComposableContent

interface EditorialBlockUi : ComposableContent
