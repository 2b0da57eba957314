// Stand-in for a renamed Hilt/Dagger runtime class (the generated providers' factory type; under this
// name it is used only as a marker: the providers implementing it have static provide methods alone).
package factories;

public interface BindingFactory {
}
