/*
 * Lists the in-app purchase providers, and @Keep stops code shrinking from removing or renaming
 * them.
 */
package de.ixviren.subscription

import androidx.annotation.Keep

@Keep
enum class IapProvider {
    AMAZON,
    GOOGLE,
    HUAWEI;
}
