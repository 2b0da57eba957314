package tracing.scope;

import ip0.ScopeStorage;

/**
 * A scope storage that also reports whether it is currently active.
 */
@Deprecated
public interface Activatable extends ScopeStorage {

  boolean isActive();

}
