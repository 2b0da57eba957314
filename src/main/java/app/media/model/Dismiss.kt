/*
 * Stateless Action singleton with no data, matched by type in a `when`.
 */
package app.media.model

data object Dismiss : Action
