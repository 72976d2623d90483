// Stand-in for the data-binding runtime's DataBindingUtil: binds views through the app's mapper.
package a.k;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public class e {
    private static final b_2 a = new DataBinderMapperImpl();

    /** The default binding component; none is set. */
    public static d b = null;

    public static ViewDataBinding a(d bindingComponent, View root, int layoutId) {
        return a.a(bindingComponent, root, layoutId);
    }

    public static ViewDataBinding a(d bindingComponent, View[] roots, int layoutId) {
        return a.a(bindingComponent, roots, layoutId);
    }
}
