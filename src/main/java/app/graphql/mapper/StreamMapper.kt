package app.graphql.mapper

import app.catalog2.Compilation
import app.graphql.response.CompilationFragment

interface StreamMapper {

    /**
     * The caller supplies assetId, and the Compilation result may be null.
     */
    fun mapStream(fragment: CompilationFragment, assetId: String): Compilation?
}
