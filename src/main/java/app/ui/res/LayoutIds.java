/*
 * Mirrors layout resource ids from the generated R class under the app.ui.res package, covering
 * notification templates and the AdMob and Facebook ad view layouts. Each field copies its
 * R.layout value unchanged.
 */
package app.ui.res;

import com.sharpapp.killaps.R;

public final class LayoutIds {
	public static final int notification_action = R.layout.notification_action;
	public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
	public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
	public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
	public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
	public static final int notification_template_part_time = R.layout.notification_template_part_time;
	public static final int view_admob_ad_unified = R.layout.view_admob_ad_unified;
	public static final int view_admob_ad_unified_big = R.layout.view_admob_ad_unified_big;
	public static final int view_fb_ad_larget = R.layout.view_fb_ad_larget;
	public static final int view_fb_ad_light_big = R.layout.view_fb_ad_light_big;
	public static final int view_fb_ad_light_middle = R.layout.view_fb_ad_light_middle;
	public static final int view_fb_ad_middle = R.layout.view_fb_ad_middle;

	/**
	 * Private constructor, since the class only holds static ids and is never instantiated.
	 */
	private LayoutIds() {
	}
}
