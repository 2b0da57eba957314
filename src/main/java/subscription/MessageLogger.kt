/*
 * Defines a sink for log text that the caller builds lazily.
 */
package subscription

interface MessageLogger {
    fun log(messageBuilder: ()-> String)
}
