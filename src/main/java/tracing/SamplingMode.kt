/*
 * Names the two tracing sampling modes, All and Sampled.
 */
package tracing

enum class SamplingMode {
    All, Sampled
}
