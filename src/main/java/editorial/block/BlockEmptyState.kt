/*
 * Memberless marker interface; implementers inherit the ComposableContent contract via
 * EditorialBlockUi.
 */
package editorial.block

interface BlockEmptyState : EditorialBlockUi
