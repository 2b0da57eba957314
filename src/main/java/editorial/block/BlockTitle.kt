/*
 * Marker interface with no members, inheriting the ComposableContent contract via
 * EditorialBlockUi.
 */
package editorial.block

interface BlockTitle : EditorialBlockUi
