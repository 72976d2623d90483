package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding extends ToolbarBindingBase  {

    public static final androidx.databinding.ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id map; the one slot, index 0, is cast to Toolbar.
        sViewsWithIds = null;
    }

    public ToolbarBinding(final a.k.d bindingComponent, final View root) {
        // The array has size 1, and slot 0 is cast straight to Toolbar inside the super call.
        super(bindingComponent, root, 0
            , (Toolbar) ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
        );
        this.toolbar.setTag(null);
        root.setTag(a.k.g.a_2.dataBinding, this);
        e();
    }
    public long mDirtyFlags = -1;
    @Override
    public void a() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * Reports whether this binding still has pending changes.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void e() {
        synchronized(this) {
            // Set to 1 because there is no child binding to mark as well.
            mDirtyFlags = 1;
        }
        f();
    }
}
