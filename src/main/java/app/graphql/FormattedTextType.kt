package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

class FormattedTextType {
    companion object : ResponseAdapter<FormattedTextBuilder> {
        /**
         * Object type metadata named FormattedText; it declares no interfaces.
         */
        val type = CompiledObjectType.Builder("FormattedText").build()

        override fun adapt(it: CustomScalarAdapters): FormattedTextBuilder {
            return FormattedTextBuilder(it)
        }
    }
}
