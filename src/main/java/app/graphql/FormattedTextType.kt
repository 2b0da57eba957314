/*
 * Exposes the compiled FormattedText object type, and a factory that creates a
 * FormattedTextBuilder from the given custom scalar adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class FormattedTextType {
    companion object : BuilderFactory<FormattedTextBuilder> {
        val type = CompiledObjectType.Builder("FormattedText").build()

        override fun adapt(it: CustomScalarAdapters): FormattedTextBuilder {
            return FormattedTextBuilder(it)
        }
    }
}
