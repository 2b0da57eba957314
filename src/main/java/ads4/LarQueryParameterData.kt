/*
 * Gives nullable string data its own type through an inline value class.
 */
package ads4

@JvmInline
value class LarQueryParameterData(val value: String?)
