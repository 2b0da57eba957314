/*
 * Supplies the Shapes values as rounded-corner shapes whose corner radius in dp equals the number
 * in each name, from 1 up to 16. elevationNone is the one exception and uses a fully rounded
 * CircleShape instead of a fixed radius.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal object DefaultElevations : Shapes {
    override val elevation1: RoundedCornerShape = RoundedCornerShape(1.dp)
    override val elevation2: RoundedCornerShape = RoundedCornerShape(2.dp)
    override val elevation4: RoundedCornerShape = RoundedCornerShape(4.dp)
    override val elevation6: RoundedCornerShape = RoundedCornerShape(6.dp)
    override val elevation8: RoundedCornerShape = RoundedCornerShape(8.dp)
    override val elevation16: RoundedCornerShape = RoundedCornerShape(16.dp)
    override val elevationNone: RoundedCornerShape = CircleShape
}
