package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class StringScalar {
  companion object {
    /**
     * Maps the GraphQL String scalar onto kotlin.String.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

    /** The selections name the type as StringScalar.adapter.type. */
    val adapter: Companion get() = this
  }
}
