/*
 * Binds the result screen layout to a 9-slot array: slot 0 is the root LinearLayout, slot 1 is the
 * included view_title binding, and slots 2 to 8 are the result image, texts, layouts and ad
 * containers listed by ID. The private constructor hands these to ResultBindingBase by slot index,
 * not by name. executeBindings, hasPendingBindings and invalidateAll share one dirty flag and also
 * forward to the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ResultBinding extends ResultBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots; setIncludes(0, ...) puts view_title inside the root and its binding into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sharpapp.killaps.R.id.lv_result, 2);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.im_result, 3);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_phone_boosted, 4);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.lv_app_num, 5);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_app_num, 6);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.cv_ad_container, 7);
        // The last mapped ID, fl_ad_container, is slot 8, the highest index the private
        // constructor reads.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.fl_ad_container, 8);
    }
    public final LinearLayout rootLayout;

    public ResultBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 9 has to match the IncludedLayouts size and cover slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ResultBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast matches a base constructor parameter by position; for example, slot 7
        // (cv_ad_container) is the first view argument, cvAdContainer.
        super(bindingComponent, root, 1
            , (CardView) bindings[7]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (ToolbarBindingBase) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
        );
        // The root LinearLayout in slot 0 is kept here; its tag is cleared next.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so every field is set before invalidateAll() reaches toolbarBinding.
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs after the parent's flag has been cleared.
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
        // A dirty include keeps the parent reporting pending.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
