/*
 * Holds fixed shades in six families (red, grey, blue grey, purple, indigo and maroon), each built
 * by one ColorCodec.color call on three integer components. Explicitly typed shades are declared
 * Long, and the rest take whatever type ColorCodec.color returns. As a Kotlin object, the palette
 * is initialized on first access, which runs every ColorCodec.color call in declaration order.
 * Only the non-private shades can be read from other code, and a shade's number does not follow
 * its component values in every family.
 */
package app.ui.color

import graphics.ColorCodec

/** Represents color shades grouped by palette. */
object ColorPalette {
    // Red palette
    private val redShade00: Long = ColorCodec.color(0, 0, 0)
    /**
     * Repeats redShade00's components, so the two properties hold equal values.
     */
    private val redShade01: Long = ColorCodec.color(0, 0, 0)
    /**
     * redShade02, redShade03, redShade06 and redShade11 are the only red shades visible outside
     * this object.
     */
    val redShade02 = ColorCodec.color(65, 14, 11)
    /**
     * Has the same components as greyShade02, blueGreyShade02, purpleShade02, indigoShade02,
     * maroonShade02 and maroonShade13, yet each is a separate property.
     */
    val redShade03 = ColorCodec.color(255, 255, 255)
    private val redShade04: Long = ColorCodec.color(96, 20, 16)
    private val redShade05: Long = ColorCodec.color(140, 29, 24)
    val redShade06 = ColorCodec.color(179, 38, 30)
    private val redShade07: Long = ColorCodec.color(220, 54, 46)
    private val redShade08: Long = ColorCodec.color(228, 105, 98)
    private val redShade09: Long = ColorCodec.color(236, 146, 142)
    private val redShade10: Long = ColorCodec.color(242, 184, 181)
    val redShade11 = ColorCodec.color(249, 222, 220)
    private val redShade12: Long = ColorCodec.color(252, 238, 238)
    private val redShade13: Long = ColorCodec.color(255, 251, 249)

    // Color Grey
    val greyShade00: Long = ColorCodec.color(0, 0, 0)
    /**
     * Public grey shades are 00, 01, 02, 05 and 16 through 22, and greyShade00 is the only public
     * 00 shade among the six families.
     */
    val greyShade01 = ColorCodec.color(29, 27, 32)
    val greyShade02 = ColorCodec.color(255, 255, 255)
    private val greyShade03: Long = ColorCodec.color(33, 31, 38)
    private val greyShade04: Long = ColorCodec.color(43, 41, 48)
    val greyShade05 = ColorCodec.color(50, 47, 53)
    private val greyShade06: Long = ColorCodec.color(54, 52, 59)
    private val greyShade07: Long = ColorCodec.color(59, 56, 62)
    private val greyShade08: Long = ColorCodec.color(72, 70, 76)
    /**
     * Components drop here to 15, 13, 19 after 72, 70, 76 at greyShade08, and drop again at
     * greyShade12 (20, 18, 24), so grey numbering is not ordered by component size.
     */
    private val greyShade09: Long = ColorCodec.color(15, 13, 19)
    private val greyShade10: Long = ColorCodec.color(96, 93, 100)
    private val greyShade11: Long = ColorCodec.color(121, 118, 125)
    private val greyShade12: Long = ColorCodec.color(20, 18, 24)
    private val greyShade13: Long = ColorCodec.color(147, 143, 150)
    private val greyShade14: Long = ColorCodec.color(174, 169, 177)
    private val greyShade15: Long = ColorCodec.color(202, 197, 205)
    val greyShade16 = ColorCodec.color(222, 216, 225)
    val greyShade17 = ColorCodec.color(230, 224, 233)
    val greyShade18 = ColorCodec.color(236, 230, 240)
    val greyShade19 = ColorCodec.color(243, 237, 247)
    /**
     * From greyShade16 to greyShade22 the first component rises at every step, from 222 up to 254,
     * with 243 to 245 between shades 19 and 20.
     */
    val greyShade20 = ColorCodec.color(245, 239, 247)
    val greyShade21 = ColorCodec.color(247, 242, 250)
    val greyShade22 = ColorCodec.color(254, 247, 255)
    private val greyShade23: Long = ColorCodec.color(255, 251, 255)

    // BlueGrey palette
    private val blueGreyShade00: Long = ColorCodec.color(0, 0, 0)
    private val blueGreyShade01: Long = ColorCodec.color(29, 26, 34)
    private val blueGreyShade02: Long = ColorCodec.color(255, 255, 255)
    private val blueGreyShade03: Long = ColorCodec.color(50, 47, 55)
    /**
     * Public blue grey shades are 04, 06, 09 and 10, and the rest are private.
     */
    val blueGreyShade04 = ColorCodec.color(73, 69, 79)
    private val blueGreyShade05: Long = ColorCodec.color(96, 93, 102)
    val blueGreyShade06 = ColorCodec.color(121, 116, 126)
    private val blueGreyShade07: Long = ColorCodec.color(147, 143, 153)
    private val blueGreyShade08: Long = ColorCodec.color(174, 169, 180)
    val blueGreyShade09 = ColorCodec.color(202, 196, 208)
    val blueGreyShade10 = ColorCodec.color(231, 224, 236)
    private val blueGreyShade11: Long = ColorCodec.color(245, 238, 250)
    /**
     * Shares its components with purpleShade12 and indigoShade12.
     */
    private val blueGreyShade12: Long = ColorCodec.color(255, 251, 254)

    // Color Purple
    private val purpleShade00 = ColorCodec.color(0, 0, 0)
    /**
     * Purple, indigo and maroon expose the same shade numbers, 01, 02, 04, 05, 09 and 10, with
     * explicit Long types on 01 through 05.
     */
    val purpleShade01: Long = ColorCodec.color(33, 0, 93)
    val purpleShade02: Long = ColorCodec.color(255, 255, 255)
    private val purpleShade03 = ColorCodec.color(56, 30, 114)
    val purpleShade04: Long = ColorCodec.color(79, 55, 139)
    val purpleShade05: Long = ColorCodec.color(103, 80, 164)
    private val purpleShade06 = ColorCodec.color(127, 103, 190)
    private val purpleShade07 = ColorCodec.color(154, 130, 219)
    private val purpleShade08 = ColorCodec.color(182, 157, 248)
    val purpleShade09 = ColorCodec.color(208, 188, 255)
    val purpleShade10 = ColorCodec.color(234, 221, 255)
    private val purpleShade11 = ColorCodec.color(246, 237, 255)
    private val purpleShade12: Long = ColorCodec.color(255, 251, 254)

    // Color Indigo
    private val indigoShade00 = ColorCodec.color(0, 0, 0)
    val indigoShade01: Long = ColorCodec.color(29, 25, 43)
    val indigoShade02: Long = ColorCodec.color(255, 255, 255)
    private val indigoShade03 = ColorCodec.color(51, 45, 65)
    val indigoShade04: Long = ColorCodec.color(74, 68, 88)
    /**
     * From indigoShade04 to indigoShade05 the components grow by 24, 23 and 25: 74 to 98, 68 to 91
     * and 88 to 113.
     */
    val indigoShade05: Long = ColorCodec.color(98, 91, 113)
    private val indigoShade06 = ColorCodec.color(122, 114, 137)
    private val indigoShade07 = ColorCodec.color(149, 141, 165)
    private val indigoShade08 = ColorCodec.color(176, 167, 192)
    val indigoShade09 = ColorCodec.color(204, 194, 220)
    val indigoShade10 = ColorCodec.color(232, 222, 248)
    private val indigoShade11 = ColorCodec.color(246, 237, 255)
    private val indigoShade12: Long = ColorCodec.color(255, 251, 254)

    // Color Maroon
    private val maroonShade00 = ColorCodec.color(0, 0, 0)
    val maroonShade01: Long = ColorCodec.color(49, 17, 29)
    val maroonShade02: Long = ColorCodec.color(255, 255, 255)
    private val maroonShade03 = ColorCodec.color(73, 37, 50)
    val maroonShade04: Long = ColorCodec.color(99, 59, 72)
    val maroonShade05: Long = ColorCodec.color(125, 82, 96)
    private val maroonShade06 = ColorCodec.color(152, 105, 119)
    private val maroonShade07 = ColorCodec.color(181, 131, 146)
    private val maroonShade08 = ColorCodec.color(210, 157, 172)
    val maroonShade09 = ColorCodec.color(239, 184, 200)
    val maroonShade10 = ColorCodec.color(255, 216, 228)
    private val maroonShade11 = ColorCodec.color(255, 236, 241)
    private val maroonShade12 = ColorCodec.color(255, 251, 250)
    /**
     * Repeats maroonShade02's components, giving maroon fourteen shades against thirteen for
     * purple and indigo.
     */
    private val maroonShade13: Long = ColorCodec.color(255, 255, 255)
}
