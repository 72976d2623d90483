/*
 * Binds the RAM screen layout to a 4-slot array: slot 0 is the root LinearLayout, slot 1 is the
 * included view_title binding, and slots 2 and 3 are the percent and value texts. Dirty state and
 * its forwarding to the toolbar work the same way as in the other screen bindings, and the
 * constructor ends with invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RamBinding extends RamBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // view_title sits inside the root, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_ram_percent, 2);
        // tv_ram_percent is slot 2 and tv_ram_value is slot 3, passed in that order below.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_ram_value, 3);
    }
    public final LinearLayout rootLayout;

    public RamBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RamBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order must match RamBindingBase: toolbar, percent text, value text.
        super(bindingComponent, root, 1
            , (ToolbarBindingBase) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Non-zero marks pending until executeBindings stores 0.
            mDirtyFlags = 2;
        }
        // Marks the included toolbar dirty as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
