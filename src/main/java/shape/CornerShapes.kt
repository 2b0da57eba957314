package shape

import app.motion.Dimens

/** Create a shape with the same percentage based corner size for all 4 corners. */
fun percentShape(percent: Int): ButtonColors =
    ofCorner(percentCornerSize(percent))

/**
 * Create a shape with the same [CornerSize].
 *
 * @param corner a corner size that will be applied to all 4 corners of the source shape.
 */
fun ofCorner(corner: CornerSize) =
    ButtonColors(corner, corner, corner, corner)

/**
 * Create a shape with the same fixed DP size.
 *
 * @param size a fixed value to be used as a corner size, e.g: 6.dp
 *
 * @return [ButtonColors] with the given corner size.
 */
fun ofDp(size: Dimens): ButtonColors {
    return ofCorner(dpCornerSize(size))
}

/**
 * Create a shape with DP sizes for all 4 corners.
 *
 * @param topStart a top-start corner size.
 * @param topEnd a top-end corner size.
 * @param bottomEnd a bottom-end corner size.
 * @param bottomStart a bottom-start corner size.
 *
 * @return [ButtonColors] with the given corner sizes.
 */
fun ofDpCorners(
    topStart: Dimens = Dimens(0f),
    topEnd: Dimens = Dimens(0f),
    bottomEnd: Dimens = Dimens(0f),
    bottomStart: Dimens = Dimens(0f)
): ButtonColors {
    // Corners are passed in parameter order: topStart, topEnd, bottomEnd, bottomStart. Any corner
    // left out defaults to 0 dp and stays square.
    return ButtonColors(
        dpCornerSize(topStart),
        dpCornerSize(topEnd),
        dpCornerSize(bottomEnd),
        dpCornerSize(bottomStart),
    )
}

/**
 * At 50 percent, each corner is half the smaller side, so a 100 x 40 shape gets 20 px corners.
 */
val defaultShape: ButtonColors = percentShape(50)
