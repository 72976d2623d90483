/*
 * Binds the app-info screen layout. The public constructor has mapBindings collect the inflated
 * views into an 11-slot array: slot 0 is the root layout, slot 1 is the included view_title
 * binding, and slots 2 to 10 are the views listed by ID. The private constructor hands those slots
 * to the base class by index. One long dirty flag is read and written by executeBindings,
 * hasPendingBindings and invalidateAll, and each of these also forwards to the included toolbar
 * binding. The constructor ends with invalidateAll, so a new binding reports pending work and asks
 * for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppInfoBinding extends AppInfoBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, one per bindings-array entry; setIncludes(0, ...) records that view_title
        // is included inside slot 0 and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to the array index the private constructor reads; for example, tv_app_name
        // lands in slot 4 and is passed on as appNameText.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.lv_content, 2);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.im_header, 3);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_app_name, 4);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_version_name, 5);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_pkg_name, 6);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.cv_app_info, 7);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.cv_extract_apk, 8);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.cv_add_white_list, 9);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.btn_white_list, 10);
    }
    public final LinearLayout rootLayout;

    public AppInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 11 has to cover the highest index read below, because the private constructor
        // reads bindings[10].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. The casts must follow the base
        // constructor's parameter order, since each argument is chosen by slot number, not by
        // name.
        super(bindingComponent, root, 1
            , (Button) bindings[10]
            , (CardView) bindings[9]
            , (Button) bindings[7]
            , (CardView) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (ToolbarBindingBase) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
        );
        // Slot 0 is the root LinearLayout, and its tag is cleared once the view has been mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this object on the root view under the dataBinding key, so a lookup from the view
        // returns this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last because invalidateAll calls into toolbarBinding, which is only set by the
        // super call above.
        invalidateAll();
    }
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings()
     * clears it.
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
        // Checked after the lock is released, so a clean parent still reports pending while the
        // toolbar is dirty.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this, hasPendingBindings returns true until executeBindings sets the flag back
            // to 0.
            mDirtyFlags = 2;
        }
        // Also marks the toolbar dirty, so the parent and its include are rebound together.
        toolbarBinding.invalidateAll();
        // Asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }
}
