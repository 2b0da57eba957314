/*
 * Lists the failure causes that an ErrorResult can carry; only a failed query is defined.
 */
package app.favorites

enum class QueryError {
    QUERY_FAILED
}
