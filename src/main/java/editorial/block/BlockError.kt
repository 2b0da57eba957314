/*
 * Marker interface adding no members beyond what EditorialBlockUi already requires.
 */
package editorial.block

interface BlockError : EditorialBlockUi
