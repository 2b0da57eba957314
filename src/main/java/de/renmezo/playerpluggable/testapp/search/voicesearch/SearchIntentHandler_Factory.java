/*
 * Supplies SearchIntentHandler objects, which need no dependencies. A single shared factory is
 * created lazily in a nested holder class, while each get call builds a new handler.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import factories.Factory;

public final class SearchIntentHandler_Factory implements Factory {
  @Override
  public SearchIntentHandler get() {
    return newInstance();
  }

  public static SearchIntentHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchIntentHandler newInstance() {
    return new SearchIntentHandler();
  }

  private static final class InstanceHolder {
    private static final SearchIntentHandler_Factory INSTANCE = new SearchIntentHandler_Factory();
  }
}
