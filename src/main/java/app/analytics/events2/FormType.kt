/*
 * The two kinds of form event; FormEvent picks ERROR when an error title is present.
 */
package app.analytics.events2

enum class FormType {
    ERROR, INTERACTION
}
