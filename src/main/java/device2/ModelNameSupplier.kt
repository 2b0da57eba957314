/*
 * Supplies a model name as a string.
 */
package device2

public interface ModelNameSupplier {
  public fun get(): String
}
