/*
 * A data-free singleton GenresEvent that signals a submit click.
 */
package genres

data object SubmitClicked : GenresEvent
