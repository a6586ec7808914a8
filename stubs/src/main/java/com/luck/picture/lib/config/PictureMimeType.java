/*
 * STAND-IN for PictureSelector (com.luck.picture.lib), an outside library no registry serves: only the
 * members this app calls, written from its callers.
 */
package com.luck.picture.lib.config;

/** The kinds of media a LocalMedia can be, and tests on MIME types and paths. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    /** True for a video MIME type such as "video/mp4". */
    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** True for a content:// URI (not a file path). */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
