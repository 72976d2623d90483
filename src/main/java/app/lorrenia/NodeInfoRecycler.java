/*
 * Gathers AccessibilityNodeInfo objects so they can all be recycled at once and the set then
 * emptied.
 */
package app.lorrenia;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;
import java.util.Map;

public class NodeInfoRecycler {
    /**
     * Each node is both key and value, so adding a node equal to one already held replaces the
     * stored value, and recycleAll recycles that latest one.
     */
    public final Map<AccessibilityNodeInfo, AccessibilityNodeInfo> nodes =
            new HashMap<>();

    public void recycleAll() {
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        for (Map.Entry<AccessibilityNodeInfo, AccessibilityNodeInfo> entry : nodes.entrySet()) {
            AccessibilityNodeInfo node = entry.getValue();
            node.recycle();
        }
        nodes.clear();
    }

    public void addNode(AccessibilityNodeInfo node) {
        // Null nodes are ignored.
        if (node != null) {
            nodes.put(node, node);
        }
    }

}
