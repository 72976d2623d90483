package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the apps-list binding. It keeps the RecyclerView and the toolbar binding, and sets
 * itself as the toolbar's containing binding.
 */
public abstract class AppsListBindingBase extends ViewDataBinding {
    
    public final RecyclerView appsRecycler;
    
    public final ToolbarBindingBase toolbarBinding;
    
    public AppsListBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final ToolbarBindingBase toolbarBinding, final RecyclerView appsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsRecycler = appsRecycler;
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // The toolbar's later rebind requests then go through this parent; a null toolbar
            // skips the link.
            containedBinding.mContainingBinding = this;
        }
    }
}
