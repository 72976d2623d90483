/*
 * Binds a card layout to a 5-slot array. In this layout the view_title include sits inside slot 1
 * instead of the root: slot 0 is the outer LinearLayout, slot 1 is an inner LinearLayout holding
 * the include, slot 2 is the toolbar binding, and slots 3 and 4 come from IDs. Both layouts have
 * their tags cleared. Dirty tracking and toolbar forwarding follow the same pattern as the other
 * screen bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBinding extends CardBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 1 here, not 0: view_title is included inside the second LinearLayout, and its
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {2},
            new int[] {com.sharpapp.killaps.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sharpapp.killaps.R.id.tv_main_content, 3);
        // tv_main_content is slot 3 and cv_start is slot 4; the base constructor receives them as
        // tvMainContent and cvStart.
        sViewsWithIds.put(com.sharpapp.killaps.R.id.cv_start, 4);
    }
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;

    public CardBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 5 covers slots 0 to 4, all of which are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The arguments are ordered as CardBindingBase expects: card, toolbar, text.
        super(bindingComponent, root, 1
            , (CardView) bindings[4]
            , (ToolbarBindingBase) bindings[2]
            , (TextView) bindings[3]
        );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        // Slot 1 is the inner layout that hosts the include; like the root, its tag is cleared.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must follow the super call, which sets the toolbarBinding that invalidateAll touches.
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Clears its own flags first, then hands off to the toolbar binding's
        // executePendingBindings().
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
        // The parent counts as pending while its include still has work to do.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
