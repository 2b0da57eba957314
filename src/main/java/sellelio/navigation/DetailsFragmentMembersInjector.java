/*
 * Provides static setters that assign a cast-state store and a navigation controller directly into
 * a details fragment.
 */
package sellelio.navigation;

import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment;

import app.legacy.navigation.NavigationController;

import app.cast.dialog.ChromecastStateStore;

import uw.b_2;

public final class DetailsFragmentMembersInjector implements b_2<PelvetecDetailsFragment> {
  /**
   * Writing fields directly requires them to be public, because the target class is in another
   * package.
   */
  public static void injectFactory(PelvetecDetailsFragment target, ChromecastStateStore value) {
    target.chromecastViewStateProvider = value;
  }

  public static void injectHelper(PelvetecDetailsFragment target, NavigationController value) {
    target.navigator = value;
  }
}
