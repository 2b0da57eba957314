/*
 * Constant names must match the config values that valueOf parses.
 */
package adjust.bridge

enum class Environment {
    production, sandbox
}
