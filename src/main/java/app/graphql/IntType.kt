/*
 * Describes the GraphQL Int scalar, mapped onto Kotlin's Int type.
 */
package app.graphql

import apollo.api.CompiledScalarType

class IntType {
    companion object {
        val type = CompiledScalarType("Int", "kotlin.Int")
    }
}
