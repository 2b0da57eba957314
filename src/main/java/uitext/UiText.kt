/*
 * Makes text.UiText reachable under package uitext by the same name.
 */
package uitext

typealias UiText = text.UiText
