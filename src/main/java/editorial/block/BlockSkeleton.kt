/*
 * Marker interface that declares nothing of its own beyond EditorialBlockUi.
 */
package editorial.block

interface BlockSkeleton : EditorialBlockUi
