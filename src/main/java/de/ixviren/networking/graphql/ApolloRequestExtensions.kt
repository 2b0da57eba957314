/*
 * Tags a GraphQlCall with headers from ApolloRequestConstants; each helper returns the same call
 * via apply, so the tags can be chained.
 */
package de.ixviren.networking.graphql

import client.GraphQlCall

import apollo.api.Operation as GraphQlOperation

internal fun <T : GraphQlOperation.Data> GraphQlCall<T>.addAuthenticationHeader(): GraphQlCall<T> =
    apply { addHeader(ApolloRequestConstants.HEADER_REQUIRES_AUTHENTICATION, "true") }

/**
 * Sends the mutation string unchanged as the header value.
 */
internal fun <T : GraphQlOperation.Data> GraphQlCall<T>.addMutationHeader(
    mutation: String,
): GraphQlCall<T> =
    apply { addHeader(ApolloRequestConstants.HEADER_MUTATION, mutation) }
