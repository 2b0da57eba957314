// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// an application that owns a generated component (Hilt's GeneratedComponentManager, fx.b_2).
package injection;

public interface ComponentApplication extends fx.b_2<Object> {
}
