/*
 * Declares a filter that carries a priority and narrows a collection of trackers.
 */
package app.tracking7;

import java.util.Collection;

public interface EventFilter {
  int priority();

  Collection<? extends Tracker> filter(Collection<? extends Tracker> events);
}
