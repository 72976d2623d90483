package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading screen binding. No toolbar is included, so there is no back link to set.
 */
public abstract class LoadingBindingBase extends ViewDataBinding {
    
    public final ImageView imLogo;
    
    public final ProgressBar progressWheel;
    
    public final TextView tvAppName;
    
    public final TextView tvAppTip;
    
    public LoadingBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final ImageView imLogo, final ProgressBar progressWheel, final TextView tvAppName, final TextView tvAppTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imLogo = imLogo;
        this.progressWheel = progressWheel;
        this.tvAppName = tvAppName;
        this.tvAppTip = tvAppTip;
    }
}
