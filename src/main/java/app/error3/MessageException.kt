/*
 * Defines a plain exception that carries only the message string passed in.
 */
package app.error3

class MessageException(message: String) : Exception(message)
