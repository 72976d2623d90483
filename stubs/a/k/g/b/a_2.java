// Stand-in for the data-binding library's own mapper: the library has no layouts of its own.
package a.k.g.b;

import a.k.b_2;
import a.k.d;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class a_2 extends b_2 {
    @Override
    public ViewDataBinding a(d bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(d bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
