/*
 * Static setters that write dependencies straight into a WebPageFragment's fields: injectSettings
 * sets browser and injectNavigator sets navController.
 */
package errors3;

import de.ixviren.mobile.app.myaccount.settings.web.WebPageFragment;
import de.ixviren.mobile.app.navigation.BottomNavController;

import browser.UriConsumer;

import uw.b_2;

public final class WebPageFragmentMembersInjector implements b_2<WebPageFragment> {
  public static void injectSettings(WebPageFragment instance, UriConsumer browser) {
    instance.browser = browser;
  }

  public static void injectNavigator(WebPageFragment instance, BottomNavController navigator) {
    instance.navController = navigator;
  }
}
