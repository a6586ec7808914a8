/*
 * STAND-IN for PictureSelector (com.luck.picture.lib), an outside library no registry serves: only the
 * members this app calls, written from its callers.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked picture, video or sound: its path (a file path or a content:// URI), its MIME type and
 * kind (PictureMimeType.ofImage/ofAudio...), and its length in milliseconds. Pictures picked here are
 * neither cut nor compressed, so those paths stay empty.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String cutPath;
    private String compressPath;
    private String androidQToPath;
    private String originalPath;
    private long duration;
    private int chooseModel;
    private String mimeType;
    private boolean cut;
    private boolean compressed;
    private boolean original;

    public LocalMedia(String path, long duration, int chooseModel, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getChooseModel() {
        return chooseModel;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isOriginal() {
        return original;
    }
}
