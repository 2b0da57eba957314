// Stand-in: the code names androidx's ViewBinding under this package; this hands on to it.
package s8;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
