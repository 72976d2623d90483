/*
 * Robolectric tests of loading a banner into a container. Each test gets a fresh activity whose
 * content is an empty FrameLayout, loads through the ad manager and runs the main looper until the
 * load settles. It then checks the single child view placed in the container and the event text
 * the listener appended. One test checks the first source's rendered view and its delayed light
 * view; the other forces that source to fail and checks the view the fallback produces.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.callback.AdStateListener;
import app.ads.model.AdModelType;
import app.ui.res.ViewIds;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private FrameLayout container;
    private Activity activity;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void loadsSucceedAgain() {
        // Turns forced load failures back off so later tests see normal loads.
        AudienceNetworkAds.setFailLoadsForTest(false);
    }

    private void loadResultAd(boolean delayedReveal) {
        app.ads.AdManager.getInstance().loadBanner(activity, container, "result_key",
                AdModelType.AD_MODEL_LIGHT_MIDDLE, delayedReveal, new AdStateListener() {
                    public void onAdOpened() { events.append("failed;"); }
                    public void onAdClicked() { events.append("loaded;"); }
                    public void onAdClosed() { events.append("opened;"); }
                });
        // Runs the tasks already queued on the main looper without moving its clock, so the load's
        // posted callbacks finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void facebookAdIsRenderedAndLightStartsAfterReveal() {
        loadResultAd(true);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals("YOUR_FACEBOOK_PLACEMENT_ID",
                ((TextView) ad.findViewById(ViewIds.tv_content_headline)).getText().toString());
        assertEquals("loaded;", events.toString());

        View light = ad.findViewById(ViewIds.view_light);
        // With a delayed reveal the light view starts invisible and shows only once the looper
        // clock has moved on 1000 ms.
        assertEquals(View.INVISIBLE, light.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, light.getVisibility());
    }

    @Test
    public void facebookFailureReachesTheAdMobAdapter() {
        AudienceNetworkAds.setFailLoadsForTest(true);
        loadResultAd(false);
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("YOUR_ADMOB_AD_UNIT_ID", ((TextView) ad.getHeadlineView()).getText().toString());
        // The fallback's native view hides its price field.
        assertEquals(View.GONE, ad.getPriceView().getVisibility());
        assertEquals("loaded;", events.toString());
    }
}
