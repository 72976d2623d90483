// Stand-in for the data-binding runtime's ViewDataBinding: maps a bound layout's views into the
// binding's slots and runs the bindings' pending work; no observables, no frame scheduling.
package androidx.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    protected final Object bindingComponent;
    protected final View root;
    /** The binding whose layout includes this one, if any. */
    public ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Executes the bindings if any are pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding pending. */
    public abstract void invalidateAll();

    /** Requests a rebind: the containing binding rebinds, or this one runs what is pending now. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    /** Maps the views under root into count slots. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        // The root is tagged layout/<name>_<slot>, other bound containers binding_<slot>.
        int tagged = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            tagged = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            tagged = Integer.parseInt(tag.substring("binding_".length()));
        }
        int index = tagged >= 0 || viewsWithIds == null ? tagged : viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // Only a tagged view's includes are listed, under its slot.
        int includesAt = includes != null ? tagged : -1;
        ViewGroup group = (ViewGroup) view;
        for (int n = 0; n < group.getChildCount(); n++) {
            View child = group.getChildAt(n);
            if (includesAt < 0 || !bindInclude(bindingComponent, child, bindings, includes, includesAt)) {
                map(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int at) {
        String[] layouts = includes.layouts[at];
        if (layouts == null || !(child.getTag() instanceof String)) {
            return false;
        }
        for (int k = 0; k < layouts.length; k++) {
            int index = includes.indexes[at][k];
            if (("layout/" + layouts[k] + "_0").equals(child.getTag()) && bindings[index] == null) {
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[at][k]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included directly inside each slot's view. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int count) {
            layouts = new String[count][];
            indexes = new int[count][];
            layoutIds = new int[count][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
