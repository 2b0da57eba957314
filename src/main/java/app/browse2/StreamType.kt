/*
 * Two stream kinds, LIVE and VOD, and adding another kind breaks any exhaustive when expression
 * over them.
 */
package app.browse2

enum class StreamType {
  LIVE,
  VOD
}
