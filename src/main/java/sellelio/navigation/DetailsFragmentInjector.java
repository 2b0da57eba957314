/*
 * Declares a single callback that injects the members of the details fragment type.
 */
package sellelio.navigation;

import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment;

public interface DetailsFragmentInjector {
  void injectFragment(PelvetecDetailsFragment arg);
}
