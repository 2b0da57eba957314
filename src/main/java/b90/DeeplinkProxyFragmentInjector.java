package b90;

import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkProxyFragment;

/**
 * DeeplinkProxyFragmentBase casts the fragment's component to this type, so the component must
 * implement it.
 */
public interface DeeplinkProxyFragmentInjector {
  void injectDeeplinkProxyFragment(DeeplinkProxyFragment deeplinkProxyFragment);
}
