/*
 * Static setters that each write one dependency straight into a FullScreenWarningFragment field,
 * so those fields must be reachable from this package; a null argument is stored as given.
 */
package de.ixviren.mobile.app.navigation;

import de.ixviren.mobile.cmp.CmpController;

import app.warning.UserScreenCounter;

import app.legacy.navigation.NavigationController;

import config2.ConfigOverrides;

import uw.b_2;

public final class FullScreenWarningFragmentMembersInjector implements b_2<FullScreenWarningFragment> {
  /**
   * Stores a ConfigOverrides, not a flags object; HomeActivityMembersInjector has a setter of the
   * same name and type.
   */
  public static void injectFeatureFlags(FullScreenWarningFragment instance, ConfigOverrides appConfigStore) {
    instance.appConfigStore = appConfigStore;
  }

  public static void injectConsentManager(FullScreenWarningFragment instance, CmpController cmpHandler) {
    instance.cmpHandler = cmpHandler;
  }

  /**
   * The NavigationController goes through injectSessionTimer here and in
   * HomeActivityMembersInjector alike.
   */
  public static void injectSessionTimer(FullScreenWarningFragment instance, NavigationController navigator) {
    instance.navigator = navigator;
  }

  public static void injectWarningPresenter(FullScreenWarningFragment instance, UserScreenCounter userInfoScreenStore) {
    instance.userInfoScreenStore = userInfoScreenStore;
  }
}
