package common

/** The page repository's name for [result.LookupResult]. */
typealias OptionalValue<T> = result.LookupResult<T>
