package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading binding. It keeps the logo image, progress wheel and two text views as
 * public final fields, and it has no included binding to link.
 */
public abstract class LoadingBindingBase extends ViewDataBinding {
    
    public final ImageView logoImage;
    
    public final ProgressBar progressWheel;
    
    public final TextView appNameText;
    
    public final TextView appTipText;
    
    public LoadingBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final ImageView imLogo, final ProgressBar progressWheel, final TextView tvAppName, final TextView tvAppTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = imLogo;
        this.progressWheel = progressWheel;
        this.appNameText = tvAppName;
        this.appTipText = tvAppTip;
    }
}
