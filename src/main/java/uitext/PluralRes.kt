/*
 * Makes text.PluralRes reachable under package uitext by the same name.
 */
package uitext

typealias PluralRes = text.PluralRes
