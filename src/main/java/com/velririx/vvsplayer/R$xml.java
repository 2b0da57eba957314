/*
 * Holds one int identifier, network_security_config, in an uninstantiable constant class.
 */
package com.velririx.vvsplayer;

public final class R$xml {
  
  public static final int network_security_config=2132344836;
  
  private R$xml() {}
}
