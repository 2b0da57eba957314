package de.ixviren.networking.graphql

/**
 * Custom Headers for Apollo GraphQL Requests
 */
internal object ApolloRequestConstants {
    /**
     * Add this Header for any Mutation Request
     */
    const val HEADER_MUTATION = "GraphQl-Mutation"

    /**
     * Add this Header for any Request that requires Authentication
     */
    const val HEADER_REQUIRES_AUTHENTICATION = "authentication_required"
}
