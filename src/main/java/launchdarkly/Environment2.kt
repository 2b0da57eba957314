/*
 * Each environment carries the mobile key that the flag client config uses.
 */
package launchdarkly

enum class Environment2(val apiKey: String) {
    DEV("YOUR_DEV_MOBILE_KEY"),
    STAGING("YOUR_STAGING_MOBILE_KEY"),
    PROD("YOUR_PROD_MOBILE_KEY")
}
