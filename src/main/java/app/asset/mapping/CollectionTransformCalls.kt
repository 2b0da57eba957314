package app.asset.mapping

import network.apollo.ApolloExecutor.CollectionTransform

/**
 * The block repositories hand their list to the transform's requireNonEmpty as an argument
 * (transform.requireNonEmpty(assets)); this passes it on to the transform's own check, which
 * throws for a null or empty list, so what comes back is never null.
 */
internal fun <C : Collection<*>?> CollectionTransform<*, *>.requireNonEmpty(assets: C): C & Any =
    with(this) { assets.requireNonEmpty() }!!
