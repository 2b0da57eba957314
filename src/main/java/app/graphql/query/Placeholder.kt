/*
 * Declares an empty class; the annotation silences unused-symbol warnings.
 */
package app.graphql.query

@Suppress("unused")
class Placeholder
