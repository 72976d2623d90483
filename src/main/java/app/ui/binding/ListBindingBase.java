package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the list-with-header binding. It stores the toolbar binding, the RecyclerView and a
 * TextView, and sets itself as the toolbar's containing binding so the include's rebinds go
 * through it.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    
    public final ToolbarBindingBase toolbarBinding;
    
    public final RecyclerView recyclerView;
    
    public final TextView emptyText;
    
    public ListBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final RelativeLayout lvHeader, final ToolbarBindingBase toolbarBinding, final RecyclerView recyclerView,
        final TextView tvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // Runs only when a toolbar binding was mapped.
            containedBinding.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
        // emptyText holds the tvList argument, which the subclass fills from slot 3 (tv_app_num).
        this.emptyText = tvList;
    }
}
