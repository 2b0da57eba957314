/*
 * Phone typography, which CurrentTextStyles selects when isPhone is true. Each named group is
 * built from a book style followed by a bold style at the same font size, with a line height a few
 * sp above that size. The styles are created once, when this object is first accessed, so every
 * read returns the same group instances.
 */
package app.theme

import androidx.compose.ui.unit.sp

internal object DefaultTextStyles : TypographyStyles {
    override val callout: TextStyleGroup = TextStyleGroup(
        bookTextStyle(16.sp, 18.sp),
        boldTextStyle(16.sp, 19.sp),
    )
    /**
     * Body is the only group with a fractional line height, 14.4 sp, which is 1.2 times its 12 sp
     * size.
     */
    override val body: TextStyleGroup = TextStyleGroup(
        bookTextStyle(12.sp, 14.sp),
        boldTextStyle(12.sp, 14.4.sp)
    )
    override val title1: TextStyleGroup = TextStyleGroup(
        bookTextStyle(28.sp, 32.sp),
        boldTextStyle(28.sp, 32.sp)
    )
    override val title2: TextStyleGroup = TextStyleGroup(
        bookTextStyle(22.sp, 26.sp),
        boldTextStyle(22.sp, 25.sp)
    )
    override val title3: TextStyleGroup = TextStyleGroup(
        bookTextStyle(20.sp, 24.sp),
        boldTextStyle(20.sp, 24.sp),
    )
    override val headline: TextStyleGroup = TextStyleGroup(
        bookTextStyle(17.sp, 20.sp),
        boldTextStyle(17.sp, 20.sp),
    )
    override val subhead: TextStyleGroup = TextStyleGroup(
        bookTextStyle(15.sp, 17.sp),
        boldTextStyle(15.sp, 17.sp),
    )
    override val caption2: TextStyleGroup = TextStyleGroup(
        bookTextStyle(11.sp, 13.sp),
        boldTextStyle(11.sp, 13.sp),
    )
    override val footnote: TextStyleGroup = TextStyleGroup(
        bookTextStyle(13.sp, 15.sp),
        boldTextStyle(13.sp, 15.sp),
    )
}
