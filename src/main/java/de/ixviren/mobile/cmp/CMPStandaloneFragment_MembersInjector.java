/*
 * Static setters that write a CmpBridge, a ConnectivityState and a String directly into
 * CMPStandaloneFragment fields. setCmpBridge fills cmpCallbacks and setText fills
 * trackingSettingsStep.
 */
package de.ixviren.mobile.cmp;

import uw.b_2;

import app.cmp.CmpBridge;

import app.connectivity.ConnectivityState;

public final class CMPStandaloneFragment_MembersInjector implements b_2<CMPStandaloneFragment> {

  public static void setCmpBridge(CMPStandaloneFragment instance, CmpBridge cmpBridge) {
    instance.cmpCallbacks = cmpBridge;
  }

  public static void setConnectivityState(CMPStandaloneFragment instance, ConnectivityState connectivityState) {
    instance.connectivityState = connectivityState;
  }

  public static void setText(CMPStandaloneFragment instance, String text) {
    instance.trackingSettingsStep = text;
  }
}
