// Stand-in for the data-binding runtime's DataBinderMapper: maps a layout id to its binding.
package a.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class b_2 {
    public abstract ViewDataBinding a(d bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding a(d bindingComponent, View[] views, int layoutId);

    /** The mappers this one depends on; none unless overridden. */
    public List<b_2> a() {
        return Collections.emptyList();
    }
}
