/*
 * Robolectric tests of the accessibility service's force-stop run. Settings window changes come in
 * as events whose source node is tied to a fake connection, which answers view-id lookups from a
 * map of buttons. The tests then count clicks on those buttons and back actions, and check whether
 * the run is still on.
 */
package com.renvarex.lorrenia.closeallrunningapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.IAccessibilityServiceConnection;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.IAccessibilityInteractionConnectionCallback;

import app.forcestop.ForceStopState;

import host.ScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LorreNiaServiceTest extends ScreenTest {
    static final String APP_PAGE = "com.android.settings.applications.InstalledAppDetailsTop";
    static final String DIALOG = "android.app.AlertDialog";
    static final String OTHER = "com.android.settings.SubSettings";
    /**
     * Nodes the fake connection can find, keyed by view id; removing an entry makes lookups for
     * that id come back empty.
     */
    final Map<String, AccessibilityNodeInfo> byId = new HashMap<>();
    final AccessibilityNodeInfo stop = button("com.android.settings:id/force_stop_button");
    final AccessibilityNodeInfo ok = button("android:id/button1");
    LorreNiaService service;

    /** Serves the Settings window over the service's connection (Robolectric has none): copies
     *  of the nodes asked for by view id. Settings' labels do not resolve here, so ids are used. */
    class SettingsWindow extends IAccessibilityServiceConnection.Default {
        @Override
        public String[] findAccessibilityNodeInfosByViewId(int window, long node, String id, int interaction,
                IAccessibilityInteractionConnectionCallback callback, long thread) throws android.os.RemoteException {
            AccessibilityNodeInfo found = byId.get(id);
            callback.setFindAccessibilityNodeInfosResult(found == null ? Collections.emptyList() : Collections.singletonList(AccessibilityNodeInfo.obtain(found)), interaction);
            return new String[]{"com.android.settings"};
        }
    }

    AccessibilityNodeInfo button(String id) {
        AccessibilityNodeInfo b = AccessibilityNodeInfo.obtain();
        b.setClickable(true);
        b.setEnabled(true);
        byId.put(id, b);
        return b;
    }

    static AccessibilityEvent event(String className, boolean noSource) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        // The root's window id and connection id 7 match the connection registered before each
        // test, so lookups from this node reach the fake Settings window.
        root.setSourceNodeId(AccessibilityNodeInfo.makeNodeId(1, -1), 1);
        root.setConnectionId(7);
        // Lookup methods on an unsealed node throw, so the root is sealed.
        root.setSealed(true);
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        e.setPackageName("com.android.settings");
        e.setClassName(className);
        if (!noSource) {
            ((ShadowAccessibilityRecord) Shadow.extract(e)).setSourceNode(root);
        }
        return e;
    }

    /** Sends Settings window changes; returns the backs so far. */
    int send(String... classNames) {
        for (String className : classNames) {
            service.onAccessibilityEvent(event(className, false));
        }
        // The count is cumulative over the whole test, not just this call.
        return shadowOf(service).getGlobalActionsPerformed().size();
    }

    @Before
    public void startService() {
        // Registered before the service is set up, under the same id 7 that the events' root nodes
        // use.
        AccessibilityInteractionClient.addConnection(7, new SettingsWindow(), false);
        service = Robolectric.setupService(LorreNiaService.class);
        ForceStopState.getInstance().enabled = true;
    }

    @After
    public void dropConnection() {
        // Removes the connection so it does not carry into other tests.
        AccessibilityInteractionClient.removeConnection(7);
    }

    @Test
    public void clicksForceStopThenTheConfirm() {
        assertEquals(0, send(APP_PAGE, DIALOG));
        List<Integer> click = Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK);
        assertEquals(click, shadowOf(stop).getPerformedActions());
        assertEquals(click, shadowOf(ok).getPerformedActions());
    }

    @Test
    public void backsOutOfOtherScreensAndDialogWithoutConfirmThenEndsRun() {
        // Neither event follows a stop click on an app page, so each gets a back: 2 in all.
        assertEquals(2, send(DIALOG, OTHER)); // an unasked dialog, another screen
        byId.remove("android:id/button1");
        // Stop is clicked on the app page, and the dialog with no confirm gets the third back
        // while the run stays on.
        assertEquals(3, send(APP_PAGE, DIALOG));
        assertTrue(ForceStopState.getInstance().enabled);
        // An app page right after a confirm-less dialog gets a back instead of a second stop
        // click, and the run ends.
        assertEquals(4, send(APP_PAGE));
        assertFalse(ForceStopState.getInstance().enabled);
        assertEquals(1, shadowOf(stop).getPerformedActions().size());
    }

    @Test
    public void backsOutAfterFiveClicksThatStayInSettings() {
        for (int i = 0; i < 5; i++) {
            // Each round clicks stop and then confirm, and needs no back.
            assertEquals(0, send(APP_PAGE, DIALOG));
        }
        assertEquals(1, send(APP_PAGE)); // then stop is clicked again
    }

    @Test
    public void doesNothingOutsideARunOrWithoutASource() {
        // An event without a source node is ignored even while a run is on.
        service.onAccessibilityEvent(event(APP_PAGE, true));
        ForceStopState.getInstance().enabled = false;
        // With the run off, neither screen gets a click or a back.
        assertEquals(0, send(APP_PAGE, OTHER));
        assertTrue(shadowOf(stop).getPerformedActions().isEmpty());
    }
}
