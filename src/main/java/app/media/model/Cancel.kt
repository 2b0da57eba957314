/*
 * Stateless Action singleton; as a data object it gets a readable toString.
 */
package app.media.model

data object Cancel : Action
