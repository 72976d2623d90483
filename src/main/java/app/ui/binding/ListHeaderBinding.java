/*
 * Binds the list-with-header layout to a 5-slot array: slot 0 is the root LinearLayout, slot 1 is
 * the included view_title binding, and slots 2 to 4 are the header layout, a count text and the
 * apps RecyclerView. The private constructor passes these to ListBindingBase by index. The
 * constructor ends with invalidateAll, and the dirty flag is forwarded to the toolbar in the same
 * way as in the other screen bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListHeaderBinding extends ListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // view_title is included in the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sharpapp.killaps.R.id.lv_header, 2);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_app_num, 3);
        // The slot numbers here are the indexes cast below: lv_header is 2, tv_app_num is 3,
        // rlv_apps is 4.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.rlv_apps, 4);
    }
    public final LinearLayout rootLayout;

    public ListHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 5 matches the IncludedLayouts size and covers the highest slot read, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Order follows ListBindingBase: header layout, toolbar, RecyclerView, text.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (ToolbarBindingBase) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Placed after every field is set, because invalidateAll calls
        // toolbarBinding.invalidateAll.
        invalidateAll();
    }
    /**
     * Any non-zero value means pending. -1 marks a new binding as dirty until executeBindings()
     * first runs.
     */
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
        // Also reports pending while only the toolbar still has work.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as dirty; executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
