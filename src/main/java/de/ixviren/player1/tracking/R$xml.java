/*
 * Holds one XML resource ID, copied into callers as a compile-time constant.
 */
package de.ixviren.player1.tracking;

public final class R$xml {
  public static final int network_security_config = 0x7f190004;

  private R$xml() {
  }
}
