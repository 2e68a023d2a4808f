// Stand-in for the Android data binding runtime (not served): the component interface that
// generated bindings receive. The app defines no components, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
