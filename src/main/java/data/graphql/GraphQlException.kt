/*
 * Declares an exception with no message or cause of its own.
 */
package data.graphql

class GraphQlException : Exception()
