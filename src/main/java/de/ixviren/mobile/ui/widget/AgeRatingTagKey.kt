/*
 * Test tag key that AgeRatingTag attaches to each rendered tag.
 */
package de.ixviren.mobile.ui.widget

enum class AgeRatingTagKey {
    AGE_RATING_TAG,
    ;
}
