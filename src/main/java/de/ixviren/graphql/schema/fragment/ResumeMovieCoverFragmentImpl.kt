/*
 * Defines a stateless fragment over the movie type: adapter() wraps its response adapter,
 * rootField() roots its selections in a field named "data", and the companion Data runs it through
 * FragmentExecutor with that same adapter and the same selections.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.MovieBuilder
import app.graphql.MovieType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import apollo.api.Resolver
import de.ixviren.graphql.schema.fragment.selections.ResumeMovieCoverFragmentSelections
import json.JsonWriter2

class ResumeMovieCoverFragmentImpl : Fragment<ResumeMovieCoverFragment> {

    override fun adapter(): Adapter<ResumeMovieCoverFragment> =
        Adapters.fragmentAdapter(ResumeMovieCoverFragmentImpl_ResponseAdapter.ResumeMovieCoverFragment)

    override fun rootField(): Field = Field.FieldBuilder("data", type = MovieType.getType())
        .selections(
            ResumeMovieCoverFragmentSelections.__root
        )
        .build()

    /**
     * Writes nothing, because the fragment takes no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * With no fields, any two instances of this class are equal; hashCode returns the class hash
     * so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (this::class != other::class) return false
        return true
    }

    override fun hashCode(): Int {
        return ResumeMovieCoverFragmentImpl::class.hashCode()
    }
    companion object {
        /**
         * Kotlin evaluates default arguments on each call, so every call without a resolver builds
         * a new DefaultResolver from the registry's components; "Movie" is passed as the type name
         * and customWriter defaults to an empty lambda.
         */
        fun Data(
            apolloResolver: Resolver = DefaultResolver(ComponentRegistry.instance.components),
            customWriter: MovieBuilder.() -> Unit = {},
        ) = FragmentExecutor.execute(
            MovieType,
            customWriter,
            ResumeMovieCoverFragmentImpl_ResponseAdapter.ResumeMovieCoverFragment,
            ResumeMovieCoverFragmentSelections.__root,
            "Movie",
            apolloResolver,
            CustomScalarAdaptersHolder.customScalarAdapters
        )
    }
}
