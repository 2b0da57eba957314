/*
 * Wraps an AttachPlacement so a view model can emit it as an editorial block item.
 */
package editorial.block

import app.placement.AttachPlacement

@JvmInline
value class AttachBlockPlacement(val placement: AttachPlacement) :
    EditorialBlockItem
