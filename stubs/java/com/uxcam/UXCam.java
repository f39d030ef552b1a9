package com.uxcam;

/**
 * Stand-in for the UXCam session-recording SDK (an outside analytics service, not served by any
 * registry). It records nothing and sends nothing; it only keeps what the app last told it.
 */
public final class UXCam {
    private static String sKey;
    private static boolean sAutomaticScreenNameTagging = true;
    private static String sScreenName;
    private static String sUserIdentity;

    private UXCam() {
    }

    public static void startWithKey(String key) {
        sKey = key;
    }

    public static void setAutomaticScreenNameTagging(boolean enable) {
        sAutomaticScreenNameTagging = enable;
    }

    public static void tagScreenName(String screenName) {
        sScreenName = screenName;
    }

    public static void setUserIdentity(String userIdentity) {
        sUserIdentity = userIdentity;
    }
}
