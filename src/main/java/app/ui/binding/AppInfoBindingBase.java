/*
 * Base for the app-info binding. It stores six of the views the subclass passes in as public final
 * fields and links the included toolbar binding back to this binding, so the toolbar's rebind
 * requests go through its parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AppInfoBindingBase extends ViewDataBinding {
    
    public final Button backButton;
    
    public final ImageView iconView;
    
    public final ToolbarBindingBase toolbarBinding;
    
    public final TextView titleText;
    
    public final TextView packageText;
    
    public final TextView versionText;
    
    public AppInfoBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final Button whiteListButton, final CardView addWhiteListCard, final Button appInfoButton,
        final CardView extractApkCard, final ImageView headerImage, final LinearLayout contentLayout,
        final ToolbarBindingBase toolbarBinding, final TextView appNameText, final TextView appPkgNameText,
        final TextView appVersionText) {
        super(_bindingComponent, _root, _localFieldCount);
        // backButton holds the whiteListButton argument, which the subclass takes from bindings
        // slot 10.
        this.backButton = whiteListButton;
        // iconView holds headerImage, which is slot 3 (im_header) in the subclass.
        this.iconView = headerImage;
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding back to this binding
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            // The null check lets construction go on when no toolbar binding was mapped.
            containedBinding.mContainingBinding = this;
        }
        this.titleText = appNameText;
        this.packageText = appPkgNameText;
        this.versionText = appVersionText;
    }
}
