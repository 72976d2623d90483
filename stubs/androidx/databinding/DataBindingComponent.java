// Stand-in for the data-binding runtime's DataBindingComponent: the component handed to every binding.
package androidx.databinding;

public interface DataBindingComponent {
}
