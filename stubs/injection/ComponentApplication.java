// Stand-in for a renamed Hilt/Dagger runtime class:
// an application that owns a generated component (Hilt's GeneratedComponentManager, fx.b_2).
package injection;

public interface ComponentApplication extends fx.b_2<Object> {
}
