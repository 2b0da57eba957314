package app.graphql.mapper

import app.catalog2.Compilation
import app.graphql.response.CompilationFragment

interface StreamMapper {

    /**
     * The caller supplies assetId; a missing fragment still gives a Compilation.
     */
    fun mapStream(fragment: CompilationFragment?, assetId: String): Compilation
}
