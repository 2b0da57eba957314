/*
 * Typed String key for block arguments, looked up by the name anchorId and printed as Anchor.
 */
package app.browse2

import app.page.BlockArgs

data object AnchorKey : BlockArgs.Key<String> {
    private val anchorIdName = "anchorId"
    override fun toString(): String = "Anchor"
    override val name: String
        get() = anchorIdName
}
