/*
 * Binds the apps-list layout to a 3-slot array: slot 0 is the root LinearLayout, slot 1 is the
 * included view_title binding, and slot 2 is the rlv_apps RecyclerView. The dirty flag and the
 * forwarding to the toolbar binding work the same way as in the other screen bindings, and the
 * constructor ends with invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AppsListBinding extends AppsListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; setIncludes(0, ...) puts view_title inside the root and its binding into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // rlv_apps is slot 2, which the private constructor passes on as the RecyclerView.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.rlv_apps, 2);
    }
    public final LinearLayout rootLayout;

    public AppsListBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 3 must match the IncludedLayouts size, since slots 0 to 2 are all read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppsListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument order must match AppsListBindingBase: toolbar first, then the RecyclerView.
        super(bindingComponent, root, 1
            , (ToolbarBindingBase) bindings[1]
            , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Comes after super has set toolbarBinding, which invalidateAll uses.
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Parent flags are cleared first, then the toolbar runs its own pending bindings.
        toolbarBinding.executePendingBindings();
    }

    /**
     * Reports whether this binding or its included toolbar binding still has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone is enough to make this binding report pending.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value reads as pending in hasPendingBindings(); executeBindings() resets
            // it to 0.
            mDirtyFlags = 2;
        }
        // Marks the include dirty as well before the rebind is requested.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
