/*
 * Three fixed target modes, each wrapping an int.
 */
package ui.graphics.tracking

@JvmInline
public value class TargetMode(private val value: Int) {

    public companion object {

        public val start: TargetMode = TargetMode(0)

        public val end: TargetMode = TargetMode(1)

        public val center: TargetMode = TargetMode(2)
    }
}
