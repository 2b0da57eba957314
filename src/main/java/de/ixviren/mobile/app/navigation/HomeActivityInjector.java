/*
 * HomeActivityBase casts its generated component to this type and calls this method once.
 */
package de.ixviren.mobile.app.navigation;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
