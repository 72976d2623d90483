package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the RAM binding. It stores the toolbar binding and the two RAM texts, and links the
 * toolbar back to this binding as its container.
 */
public abstract class RamBindingBase extends ViewDataBinding {
    
    public final ToolbarBindingBase toolbarBinding;
    
    public final TextView ramPercentText;
    
    public final TextView ramValueText;
    
    public RamBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final ToolbarBindingBase toolbarBinding, final TextView tvPercent, final TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // Routes the include's rebind requests through this parent; skipped if no toolbar was
            // mapped.
            containedBinding.mContainingBinding = this;
        }
        this.ramPercentText = tvPercent;
        this.ramValueText = tvValue;
    }
}
