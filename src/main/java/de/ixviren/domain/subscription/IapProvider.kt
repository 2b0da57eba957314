/*
 * Lists two providers, AMAZON and GOOGLE; @Keep stops shrinking from removing them.
 */
package de.ixviren.domain.subscription

import androidx.annotation.Keep

@Keep
public enum class IapProvider {
    AMAZON, GOOGLE
}
