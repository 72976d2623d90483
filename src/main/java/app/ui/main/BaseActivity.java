/*
 * Base for the app's screens. onCreate locks the screen to portrait, inflates the subclass's
 * layout, binds it with data binding and sets up the toolbar. It then runs the subclass hooks in a
 * fixed order: initViews, initAfterBinding, initData. The class also manages one reusable loading
 * dialog and reports every resume and pause to the analytics agent.
 */
package app.ui.main;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import analytics.core.AnalyticsAgent;
import app.util.LogUtil;
import app.util.PageTracker;

import com.sharpapp.killaps.R;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements PageTracker, Toolbar.OnMenuItemClickListener {

    public T binding;

    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isPortraitOnly returns true by default; a subclass overrides it to allow rotation.
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        int layoutResId = getLayoutId();
        // -1 means no layout. onCreate stops here, so binding stays null and neither the toolbar
        // setup nor any init hook runs.
        if (layoutResId == -1) {
            return;
        }
        // Set the layout and bind the views it added to the content frame
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        setContentView(layoutResId);
        ViewGroup content = getWindow().getDecorView().findViewById(android.R.id.content);
        // A layout can add several children to the content frame. One child uses the single-view
        // bind; otherwise all children are bound together.
        int childCount = content.getChildCount();
        ViewDataBinding viewBinding;
        if (childCount == 1) {
            viewBinding = DataBindingUtil.bind(component, content.getChildAt(childCount - 1), layoutResId);
        } else {
            View[] views = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                views[index] = content.getChildAt(index);
            }
            viewBinding = DataBindingUtil.bind(component, views, layoutResId);
        }
        // Unchecked cast: if the generated binding for layoutResId is not the subclass's T, the
        // error shows up only where T's members are used.
        binding = (T) viewBinding;
        // initViews runs before getToolbar, so the toolbar getter can rely on views from binding.
        initViews();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            String title = getTitleText();
            // An empty or null title falls back to the app name.
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            setSupportActionBar(toolbar);
            // Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }

        initAfterBinding(savedInstanceState);
        initData();
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    public abstract Toolbar getToolbar();

    public abstract void initAfterBinding(Bundle savedInstanceState);

    public abstract String getTitleText();

    public abstract void initData();

    /**
     * Creates the dialog once, with an empty title. It is reused until hideLoading clears it.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
        }
        progressDialog.show();
    }

    public void hideLoading() {
        try {
            // Once the activity is destroyed, the dialog is neither dismissed nor cleared. Any
            // exception from dismiss is only logged.
            if (isDestroyed()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            LogUtil.logDebug(Log.getStackTraceString(e));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // By default no toolbar menu item is consumed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isPortraitOnly() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports after the framework's onResume; the agent swallows its own failures.
        AnalyticsAgent.getInstance().onActivityResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.getInstance().onActivityPaused(this);
    }
}
