package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the card binding. Of its views it stores only the toolbar binding, which it links back
 * to itself as the containing binding.
 */
public abstract class CardBindingBase extends ViewDataBinding {
    
    public final ToolbarBindingBase toolbarBinding;
    
    public CardBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final CardView cvStart, final ToolbarBindingBase toolbarBinding, final TextView tvMainContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // With the link in place, toolbar rebinds are routed through this parent; a null
            // toolbar is skipped.
            containedBinding.mContainingBinding = this;
        }
    }
}
