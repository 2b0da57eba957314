/*
 * Enumeration of platform names, from Android and browser to the NDK variants.
 */
package app.rum

@Suppress("unused")
enum class SdkPlatform {
    ANDROID,
    BROWSER,
    REACT_NATIVE,
    FLUTTER,
    NDK,
    NDK_IL2CPP
}
