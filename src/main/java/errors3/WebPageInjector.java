/*
 * Component contract for injecting a WebPageFragment, which HiltWebPageFragment casts its
 * component to.
 */
package errors3;

import de.ixviren.mobile.app.myaccount.settings.web.WebPageFragment;

public interface WebPageInjector {
  void injectWebPageFragment(WebPageFragment unusedInstance);
}
