/*
 * Describes EpgProgramV2 as a union type and serves as the factory for its response adapter.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledUnionType
import apollo.api.CustomScalarAdapters

class EpgProgramV2Query {
    companion object : BuilderFactory<ResponseAdapter2> {
        // Union over the object types a program can be.
        val operation: CompiledUnionType = CompiledUnionType("EpgProgramV2", EpgEntryV2Adapter.type,
                    MovieType.getType(), EpisodeType.episodeType,
                    CompilationItemType.type, SportsMatchType.type, ExtraSelections.type,
                    ClipType.type)
        /**
         * Each call returns a new ResponseAdapter2 bound to the given scalar adapters.
         */
        override fun fromResponse(customScalarAdapters: CustomScalarAdapters): ResponseAdapter2 {
            return ResponseAdapter2(customScalarAdapters)
        }
    }
}
