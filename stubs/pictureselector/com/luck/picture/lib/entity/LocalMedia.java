// Stand-in for PictureSelector 2.x com.luck.picture.lib.entity.LocalMedia: one chosen image, video
// or audio file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;

    /**
     * @param duration    milliseconds, 0 when unknown or an image
     * @param mimeType    PictureMimeType.ofImage()/ofVideo()/ofAudio()
     * @param pictureType the MIME type, e.g. "image/jpeg"
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** The system picker does not crop: always false. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    /** The system picker does not compress: always false. */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
