// Stand-in for the minified transport errors under the names exceptions.*: the same errors as
// stubs/network/errors (what a GraphQL call fails with on an HTTP error or an unreachable server).
package exceptions

typealias ApiHttpException = network.errors.HttpException
typealias NetworkException = network.errors.NetworkException
