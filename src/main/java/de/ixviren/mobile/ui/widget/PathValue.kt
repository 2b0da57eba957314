/*
 * Wraps a path String in its own type, usually inlined to the String itself.
 */
package de.ixviren.mobile.ui.widget

@JvmInline
public value class PathValue(
  public val path: String
)
