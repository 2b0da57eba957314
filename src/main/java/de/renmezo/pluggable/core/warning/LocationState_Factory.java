/*
 * Supplies LocationState objects through a Dagger factory: create returns one shared factory held
 * in a nested class that loads on first use, while get and newInstance build a new LocationState
 * on every call, caching none.
 */
package de.renmezo.pluggable.core.warning;

import dagger.internal.Factory;

public final class LocationState_Factory  implements Factory<LocationState>  {
  
  public static LocationState_Factory create() {
    return InstanceHolder.getInstance();
  }
  
  public static LocationState newInstance() {
    return new LocationState();
  }
  
  @Override
  public LocationState get() {
    return newInstance();
  }
  
  private static final class InstanceHolder {
    private static final LocationState_Factory INSTANCE = new LocationState_Factory();
    
    static LocationState_Factory getInstance() {
      return INSTANCE;
    }
  }
}
