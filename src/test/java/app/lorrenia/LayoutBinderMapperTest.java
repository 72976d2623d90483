/*
 * Robolectric tests of the generated data binding mapper. Inflating real layouts and binding them
 * by layout id must give the typed binding with its view fields, included bindings and root tag
 * set. An unknown layout id must give null, and a root tagged for another layout must be rejected.
 */
package app.lorrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.CardBinding;
import app.ui.binding.RamBinding;
import app.ui.binding.ToolbarBinding;

import com.sharpapp.killaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    private View inflate(int layoutId) {
        // The app theme is applied so the layouts' theme attributes resolve during inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layoutId, null);
    }

    @Test
    public void bindsLayoutsWithIncludesIdsAndTaggedContainers() {
        View root = inflate(R.layout.activity_home);
        RamBinding ram = (RamBinding) DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(),
                root, R.layout.activity_home);
        assertSame(root, ram.rootLayout);
        assertTrue(ram.toolbarBinding instanceof ToolbarBinding);
        // The included toolbar's binding points back to the binding that contains it.
        assertSame(ram, ram.toolbarBinding.mContainingBinding);
        assertEquals(R.id.tv_ram_percent, ram.ramPercentText.getId());
        assertEquals(R.id.tv_ram_value, ram.ramValueText.getId());
        // Binding stores itself on the root under the data binding tag, which is where the library
        // looks a view's binding up.
        assertSame(ram, root.getTag(androidx.databinding.library.R.id.dataBinding));
        assertFalse(ram.hasPendingBindings());
        // The include sits in the container tagged binding_1, not in the root.
        View card = inflate(R.layout.activity_help_intro);
        CardBinding intro = (CardBinding) DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(),
                card, R.layout.activity_help_intro);
        assertTrue(intro.toolbarBinding instanceof ToolbarBinding);
        // The toolbar's parent is the tagged content container rather than the card root.
        assertSame(intro.contentLayout, intro.toolbarBinding.toolbar.getParent());
    }

    @Test
    public void unknownLayoutGivesNullAndWrongTagThrows() {
        View root = inflate(R.layout.activity_home);
        // A layout the mapper has no binding for gives null instead of throwing.
        assertNull(DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(),
                root, R.layout.abc_action_menu_layout));
        // The mapper checks the root's tag against the layout it is asked to bind; a tag naming
        // another layout makes it throw, with the expected layout named in the message.
        root.setTag("layout/activity_result_0");
        try {
            DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(),
                root, R.layout.activity_home);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("activity_home"));
        }
    }
}
