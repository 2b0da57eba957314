package blockpage

import app.page.BlockArgs
import editorial.EditorialConfig

/**
 * The block argument that holds the [EditorialConfig] of the page a block is on.
 */
data object EditorialConfigKey : BlockArgs.Key<EditorialConfig> {
    override val name: String = "editorialConfig"
}
