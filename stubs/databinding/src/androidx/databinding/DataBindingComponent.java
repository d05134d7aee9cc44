// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the component
// that generated bindings are handed. This app declares no binding adapters that need one.
package androidx.databinding;

public interface DataBindingComponent {
}
