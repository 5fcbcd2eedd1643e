// Stand-in for the androidx data-binding runtime (androidx.databinding.DataBindingComponent): a type only.
package androidx.databinding;

public interface DataBindingComponent {
}
