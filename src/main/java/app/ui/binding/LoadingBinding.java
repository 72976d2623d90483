/*
 * Binds the loading layout. It has no include, so the mapped array has 5 slots: the root
 * RelativeLayout in slot 0 and the four ID-listed views in slots 1 to 4. With no child binding,
 * executeBindings, hasPendingBindings and invalidateAll work only on this object's own dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends LoadingBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and only looks up the IDs below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sharpapp.killaps.R.id.im_logo, 1);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_app_name, 2);
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_app_tip, 3);
        // progress_wheel is slot 4, which is cast to ProgressBar below.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.progress_wheel, 4);
    }
    public final RelativeLayout rootLayout;

    public LoadingBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 5 covers the root plus the four mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoadingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count is 0 here, unlike the bindings with a toolbar include, which pass
        // 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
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
    }

    /**
     * Reports whether this binding still has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // There is no toolbar to ask, so only this flag decides the result.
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
            // Set to 1; any non-zero value makes hasPendingBindings() report pending.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag back to 0.
        requestRebind();
    }
}
