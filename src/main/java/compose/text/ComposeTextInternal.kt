/*
 * Empty internal marker class, annotated so public inline code may reference it.
 */
package compose.text

@PublishedApi
internal class ComposeTextInternal
