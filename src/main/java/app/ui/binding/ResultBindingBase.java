package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the result binding. It stores each view passed in, plus the toolbar binding, as public
 * final fields, and links the toolbar back to itself as the containing binding.
 */
public abstract class ResultBindingBase extends ViewDataBinding {
    
    public final CardView adContainer;
    
    public final FrameLayout adFrame;
    
    public final ImageView resultImage;
    
    public final LinearLayout lvAppNum;
    
    public final LinearLayout resultLayout;
    
    public final TextView appNumText;
    
    public final TextView phoneBoostedText;
    
    public final ToolbarBindingBase toolbarBinding;
    
    public ResultBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final CardView cvAdContainer, final FrameLayout flAdContainer, final ImageView imResult,
        final LinearLayout lvAppNum, final LinearLayout lvResult, final ToolbarBindingBase toolbarBinding,
        final TextView tvAppNum, final TextView tvPhoneBoosted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = cvAdContainer;
        this.adFrame = flAdContainer;
        this.resultImage = imResult;
        this.lvAppNum = lvAppNum;
        this.resultLayout = lvResult;
        this.appNumText = tvAppNum;
        this.phoneBoostedText = tvPhoneBoosted;
        // Set before the link below, which reads this field.
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // Lets toolbar rebinds pass through this parent; a null toolbar is skipped.
            containedBinding.mContainingBinding = this;
        }
    }
}
