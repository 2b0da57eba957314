/*
 * Declares label and enabled modifiers that return a Tracker, plus a send action.
 */
package app.tracking7;

public interface Tracker {

  Tracker withLabel(String label);

  Tracker withEnabled(boolean enabled);

  void send();
}
