package feedback2

import de.ixviren.interactivity.eve.model.Dimension

/**
 * The answer given for one dimension of a guessing or free-text step.
 */
data class ExtraMetadata(val dimension: Dimension, val values: List<String>)
