// Stand-in for vb.NetworkException: the GraphQL client's network failure (Apollo's ApolloNetworkException).
package vb

typealias NetworkException = com.apollographql.apollo3.exception.ApolloNetworkException
