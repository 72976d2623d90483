/*
 * Mirrors view id resources from the generated R class so code can look up child views by these
 * names, as LightViewBinder does with view_light. Each field copies its R.id value unchanged, and
 * the class holds no state.
 */
package app.ui.res;

import com.sharpapp.killaps.R;

public final class ViewIds {
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    /**
     * These are the ids of child views in native ad layouts: headline, body, media, app icon,
     * call-to-action, rating stars, price, store and the AdChoices container.
     */
    public static final int ad_advertiser = R.id.ad_advertiser;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_choices_container = R.id.ad_choices_container;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_price = R.id.ad_price;
    public static final int ad_stars = R.id.ad_stars;
    public static final int ad_store = R.id.ad_store;
    public static final int async = R.id.async;
    public static final int blocking = R.id.blocking;
    public static final int btn_content_action = R.id.btn_content_action;
    public static final int chronometer = R.id.chronometer;
    public static final int fl_content_action = R.id.fl_content_action;
    public static final int forever = R.id.forever;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int im_content_ad = R.id.im_content_ad;
    public static final int im_content_logo = R.id.im_content_logo;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int lv_ad_body = R.id.lv_ad_body;
    public static final int lv_ad_title = R.id.lv_ad_title;
    public static final int lv_content_ad = R.id.lv_content_ad;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int tv_ad_sponsored_label = R.id.tv_ad_sponsored_label;
    public static final int tv_content_body = R.id.tv_content_body;
    public static final int tv_content_headline = R.id.tv_content_headline;
    /**
     * LightViewBinder finds this view inside an ad view and hands it, together with the ad view,
     * to FacebookNativeLoader.startLightAnimation.
     */
    public static final int view_light = R.id.view_light;

    /**
     * Private constructor, since only static ids live here.
     */
    private ViewIds() {
    }
}
