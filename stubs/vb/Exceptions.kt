// Stand-in for the minified name vb.a_2: the GraphQL client's exception (Apollo's ApolloException),
// which its calls throw on network failures and on cancellation.
package vb

typealias a_2 = com.apollographql.apollo3.exception.ApolloException
