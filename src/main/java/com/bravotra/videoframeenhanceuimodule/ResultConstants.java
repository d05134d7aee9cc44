package com.bravotra.videoframeenhanceuimodule;

/**
 * The result this module hands back to its caller, and where saved pictures go.
 */
public class ResultConstants {
    /** Result code of a saved picture; the app tests it as RESULT_CODE_OK. */
    public static final int RESULT_SAVED = 0x3e9;
    public static final int RESULT_CODE_OK = RESULT_SAVED;
    /** Extra holding the saved picture's path; the app reads it as EXTRA_RESULT_PATH. */
    public static final String EXTRA_SAVED_PATH = "result_path";
    public static final String EXTRA_RESULT_PATH = EXTRA_SAVED_PATH;

    /** Directory name under DCIM when useGallery, else the directory path itself. */
    public static String albumName = "VideoFrameEnhance";
    public static boolean useGallery = true;

    public static void configure(String albumName, boolean useGallery) {
        ResultConstants.albumName = albumName;
        ResultConstants.useGallery = useGallery;
    }
}
