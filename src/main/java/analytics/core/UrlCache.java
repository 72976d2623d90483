/*
 * A static two-slot string array whose slots both start null.
 */
package analytics.core;

public class UrlCache {
    public static String[] cachedUrls = new String[2];
}
