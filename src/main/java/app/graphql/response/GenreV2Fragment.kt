/*
 * Holds a nullable genre type and a list of nullable Name entries, each with a nullable type and
 * text. Both classes get value equality, with hashCode and toString over the same fields.
 */
package app.graphql.response

@Suppress("NAME_SHADOWING")
class GenreV2Fragment(
  val type: String?,
  val names: List<GenreV2Fragment.Name?>,
): pb.t0_2 {
  class Name(
    val type: String?,
    val text: String?,
  ) {
    override fun equals(other: Any?) = when {
      this === other -> true
      other !is GenreV2Fragment.Name -> false
      this.type != other.type -> false
      this.text != other.text -> false
      else -> true
    }
    /**
     * A null field counts as 0, so a Name with both fields null hashes to 0.
     */
    override fun hashCode(): Int =
      (type?.hashCode() ?: 0) *31 +
    (text?.hashCode() ?: 0)
    override fun toString(): String =
      "Name(type=$type, text=$text)"
  }

  override fun equals(other: Any?) = when {
    this === other -> true
    other !is GenreV2Fragment -> false
    this.type != other.type -> false
    this.names != other.names -> false
    else -> true
  }
  /**
   * names is compared and hashed as a List, element by element through Name.equals and
   * Name.hashCode. A null type with an empty list gives 0*31+1 = 1.
   */
  override fun hashCode(): Int =
    (type?.hashCode() ?: 0) *31 +
  names.hashCode()
  override fun toString(): String =
    "GenreV2Fragment(type=$type, names=$names)"
}
