/*
 * Declares a singleton object that has no members of its own.
 */
package app.rx.util

object NoOpDisposables
