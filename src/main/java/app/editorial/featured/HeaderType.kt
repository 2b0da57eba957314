/*
 * Declares header kinds; TITLE is the only one.
 */
package app.editorial.featured

enum class HeaderType {
  TITLE
}
