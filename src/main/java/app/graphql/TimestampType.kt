package app.graphql

public class TimestampType {
  /**
   * Timestamp values are declared as kotlin.Long by the string beside the name.
   */
  public companion object {
    /**
     * May contain the following types:
     *   [kotlin.Long]
     */
    public val type: pb.f0_2 = pb.f0_2("Timestamp", "kotlin.Long")
  }
}
