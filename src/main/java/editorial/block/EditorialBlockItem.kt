/*
 * Sealed root of every item an editorial block emits; each item is also a NavigationAction.
 */
package editorial.block

import app.page.NavigationAction

sealed interface EditorialBlockItem : NavigationAction
