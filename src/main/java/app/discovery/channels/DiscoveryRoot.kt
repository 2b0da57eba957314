/*
 * Single-value enum, so any value of this type is ROOT.
 */
package app.discovery.channels

enum class DiscoveryRoot { ROOT }
