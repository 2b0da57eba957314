/*
 * Stateless singleton ErrorSource; as a data object it prints as its name and equals only itself.
 */
package adsdk

import player.error.ErrorSource

data object AdSdkErrorSource : ErrorSource
