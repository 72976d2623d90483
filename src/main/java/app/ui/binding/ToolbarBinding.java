/*
 * Binding for the view_title layout, whose only mapped view is its root Toolbar. invalidateAll
 * sets the dirty flag to 1 and executeBindings clears it. The parent bindings call these through
 * their toolbarBinding field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding extends ToolbarBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is included and no IDs are mapped, so only the root is collected.
        sViewsWithIds = null;
    }

    public ToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings with count 1 returns a one-slot array; slot 0 is the root itself, cast to
        // Toolbar, so the layout's root must be a Toolbar.
        super(bindingComponent, root, 0
            , (Toolbar) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
        );
        // toolbar is set by the super call, so its tag can be cleared here.
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * Reports whether this binding still has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value reads as pending; executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
