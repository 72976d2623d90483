/*
 * Holds two log upload endpoints and an array listing them, primary first.
 */
package analytics.core;

public class UmengUrls {

    public static String logUrl = "http://alog.umeng.com/app_logs";

    public static String cloudLogUrl = "http://alog.umengcloud.com/app_logs";

    /**
     * Built at class initialization, so reassigning logUrl later does not change this array.
     */
    public static String[] logUrls = new String[]{logUrl, cloudLogUrl};

}
