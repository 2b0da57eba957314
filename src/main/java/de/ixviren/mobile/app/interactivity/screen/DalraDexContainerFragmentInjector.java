/*
 * Contract the fragment's component must implement so inject can pass it this fragment.
 */
package de.ixviren.mobile.app.interactivity.screen;

public interface DalraDexContainerFragmentInjector {
  public void inject(DalraDexContainerFragment fragment);
}
