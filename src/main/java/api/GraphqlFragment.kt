package api

/** The data of a GraphQL fragment, under the name the fragment data classes implement. */
typealias GraphqlFragment = apollo.api.Fragment.Data
