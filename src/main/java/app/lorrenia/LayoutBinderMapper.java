/*
 * Data-binding mapper that turns a layout resource id and its inflated root view into the matching
 * generated binding class. LAYOUT_IDS converts each of nine R.layout ids to an internal number
 * from 1 to 9, and the switch picks the binding for that number. The root view's tag must equal
 * the exact string for that layout, or an exception names the layout and the tag it received.
 * collectDependencies adds the data-binding library's own mapper so that its layouts resolve as
 * well.
 */
package app.lorrenia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AppInfoBinding;
import app.ui.binding.AppsListBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.RamBinding;
import app.ui.binding.ResultBinding;
import app.ui.binding.SpeedUpBinding;
import app.ui.binding.ToolbarBinding;

import com.sharpapp.killaps.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Values run from 1 to 9 so that 0, which SparseIntArray.get returns for a missing key, can
     * mean an unknown layout.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);

    static {
        LAYOUT_IDS.put(R.layout.activity_app_info, 1);
        LAYOUT_IDS.put(R.layout.activity_app_manager, 2);
        LAYOUT_IDS.put(R.layout.activity_close_running_apps, 3);
        LAYOUT_IDS.put(R.layout.activity_help_intro, 4);
        LAYOUT_IDS.put(R.layout.activity_home, 5);
        LAYOUT_IDS.put(R.layout.activity_launcher, 6);
        LAYOUT_IDS.put(R.layout.activity_result, 7);
        LAYOUT_IDS.put(R.layout.activity_white_list, 8);
        LAYOUT_IDS.put(R.layout.view_title, 9);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id absent from LAYOUT_IDS yields 0, fails the > 0 test, and the method
        // returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case number must match its value in the static block; adding a layout needs
            // both a put entry and a case here.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_app_info_0".equals(tag)) {
                        return new AppInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_app_manager_0".equals(tag)) {
                        // activity_app_manager is paired with ListHeaderBinding; the pairs in this
                        // switch don't follow the layout names.
                        return new ListHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_close_running_apps_0".equals(tag)) {
                        return new SpeedUpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_close_running_apps is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_help_intro_0".equals(tag)) {
                        return new CardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help_intro is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new RamBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new LoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_result_0".equals(tag)) {
                        return new ResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_white_list_0".equals(tag)) {
                        return new AppsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_white_list is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/view_title_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
                }
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; a known layout whose first view has no tag
            // throws.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new single-entry list holding the data-binding library's own mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
