package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class StringScalar {
  companion object {
    /**
     * Maps the GraphQL String scalar onto kotlin.String.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
