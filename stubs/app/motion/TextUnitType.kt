// Stand-in for Compose ui-unit's TextUnitType under a minified name: the unit types as they stand in
// a packed text unit (see TextUnitUtils.type).
package app.motion

object TextUnitType {
    const val Unspecified: Long = 0L
    const val Sp: Long = 0x1_0000_0000L
    const val Em: Long = 0x2_0000_0000L
}
