/*
 * Binds the speed-up screen layout to a 9-slot array: slot 0 is the root RelativeLayout, slot 1 is
 * the included view_title binding, and slots 2 to 8 are the header, count, checkbox, tip text,
 * apps list and floating action button. The private constructor passes these to SpeedUpBindingBase
 * by index. One dirty flag, also forwarded to the toolbar, tracks pending work, and the
 * constructor ends with invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SpeedUpBinding extends SpeedUpBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // view_title is included in the root, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sharpapp.killaps.R.id.lv_header, 2);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.lv_num, 3);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_app_num, 4);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.cb_system_apps, 5);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_close_tip, 6);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.rlv_apps, 7);
        // fab_speed_up is slot 8, cast to FloatingActionButton below; cb_system_apps is slot 5,
        // cast to CheckBox.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.fab_speed_up, 8);
    }
    public final RelativeLayout rootLayout;

    public SpeedUpBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 9 covers slots 0 to 8, all of which are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SpeedUpBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts follow SpeedUpBindingBase's parameter order: checkbox, button, header, count
        // layout, toolbar, list, then two texts.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[5]
            , (FloatingActionButton) bindings[8]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ToolbarBindingBase) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
        );
        // Unlike most of the other screens, the root here is a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after all fields are assigned, because invalidateAll() reaches into toolbarBinding.
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // The toolbar's pending work runs after the parent flag is cleared.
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
        // The parent stays pending while the toolbar is dirty.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 2 here but to 1 in bindings without an include. Both are non-zero, which is
            // all hasPendingBindings() tests.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
