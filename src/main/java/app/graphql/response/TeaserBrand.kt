package app.graphql.response

/**
 * A teaser's brand as MarkingsAdapter reads it: its typename, its markings and the brand fragment
 * read again from the same object.
 */
data class TeaserBrand(
    val __typename: String,
    val markings: List<String?>?,
    val brandFragment: CompilationFragment.Genre
)
