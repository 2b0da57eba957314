/*
 * Tier enum with PLUS as its only member, and adding another member breaks any exhaustive when
 * expression over it.
 */
package app.browse2

enum class Tier {
  PLUS
}
