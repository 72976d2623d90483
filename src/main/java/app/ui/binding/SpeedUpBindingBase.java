package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the speed-up binding. It stores the checkbox, action button, toolbar binding,
 * RecyclerView and a text view, and sets itself as the toolbar's containing binding.
 */
public abstract class SpeedUpBindingBase extends ViewDataBinding {
    
    public final CheckBox selectSystemCheck;
    
    public final FloatingActionButton speedUpButton;
    
    public final ToolbarBindingBase toolbarBinding;
    
    public final RecyclerView recyclerView;
    
    public final TextView closeTipText;
    
    public SpeedUpBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final CheckBox cbSystemApps, final FloatingActionButton fabSpeedUp, final RelativeLayout lvHeader,
        final LinearLayout lvNum, final ToolbarBindingBase toolbarBinding, final RecyclerView recyclerView,
        final TextView tvAppNum, final TextView tvCloseTip) {
        super(_bindingComponent, _root, _localFieldCount);
        // Holds cbSystemApps, which comes from slot 5 in the subclass.
        this.selectSystemCheck = cbSystemApps;
        this.speedUpButton = fabSpeedUp;
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // The link routes the include's rebinds through this parent; a null toolbar is
            // skipped.
            containedBinding.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
        this.closeTipText = tvAppNum;
    }
}
