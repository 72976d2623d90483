package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base class that keeps the root Toolbar of the view_title binding; the parent bindings declare
 * their included toolbar field with this type.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {
    
    public final Toolbar toolbar;
    
    public ToolbarBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
