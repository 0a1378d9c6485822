// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelector: starts a selection (see
// PictureSelectionModel) and turns the system picker's or camera's answer into LocalMedia files,
// copying content the app cannot read by path into PictureFileUtils' cache folder. Also plays a
// chosen video or audio file in a full screen dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The settings of the selection whose answer obtainMultipleResult reads. */
    static PictureSelectionModel sLastSelection;
    private static Context sContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType is PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** For openExternalPreview: the theme of the preview. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity, PictureMimeType.ofImage(), themeStyleId);
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        play(path);
    }

    private void play(String path) {
        // Video and audio share one bare VideoView with no controls here. PictureSelector opens
        // its own video player screen and, for audio, a dialog with play and stop buttons.
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView player = new VideoView(mActivity);
        player.setBackgroundColor(Color.BLACK);
        dialog.setContentView(player);
        player.setVideoPath(path);
        dialog.show();
        player.start();
    }

    /** The files chosen in the picker (or taken with the camera), in order; empty for no answer. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        PictureSelectionModel selection = sLastSelection != null
                ? sLastSelection : new PictureSelectionModel(null, PictureMimeType.ofImage());
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia media = toMedia(uri, selection);
            if (media != null && accepts(media, selection)) {
                result.add(media);
            }
        }
        // A photo from the camera without an output file comes back as a bitmap.
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        // The capture intent passes no EXTRA_OUTPUT, so Android's camera returns only a small
        // thumbnail bitmap. The saved photo is that thumbnail, not the full-size picture
        // PictureSelector stores.
        if (uris.isEmpty() && photo instanceof Bitmap) {
            boolean png = ".png".equalsIgnoreCase(selection.imageFormat);
            File file = new File(PictureFileUtils.getCacheDir(sContext), System.currentTimeMillis() + (png ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) photo).compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                result.add(new LocalMedia(file.getPath(), 0, PictureMimeType.ofImage(), png ? "image/png" : "image/jpeg"));
            } catch (IOException e) {
                file.delete();
            }
        }
        while (result.size() > Math.max(selection.maxSelectNum, 1)) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    private static boolean accepts(LocalMedia media, PictureSelectionModel selection) {
        if (!selection.isGif && "image/gif".equals(media.getPictureType())) {
            return false;
        }
        long seconds = media.getDuration() / 1000;
        if (media.getDuration() > 0 && selection.videoMaxSecond > 0 && seconds > selection.videoMaxSecond) {
            return false;
        }
        return !(media.getDuration() > 0 && seconds < selection.videoMinSecond);
    }

    private static LocalMedia toMedia(Uri uri, PictureSelectionModel selection) {
        String type = null;
        String path = null;
        long duration = 0;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver resolver = sContext.getContentResolver();
            type = resolver.getType(uri);
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int length = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                    if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                        path = cursor.getString(data);
                    }
                    if (length >= 0) {
                        duration = cursor.getLong(length);
                    }
                }
            }
        } else {
            path = uri.getPath();
        }
        if (type == null) {
            String name = path != null ? path : uri.getLastPathSegment();
            String ext = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (type == null) {
            // Unknown: the kind the picker was opened for.
            type = selection.mMimeType == PictureMimeType.ofVideo() ? "video/mp4"
                    : "image/jpeg";
        }
        if (path == null) {
            path = copyToCache(uri, type);
            if (path == null) {
                return null;
            }
        }
        return new LocalMedia(path, duration, PictureMimeType.isPictureType(type), type);
    }

    /** Copies readable content into the cache folder; null when it cannot be read. */
    private static String copyToCache(Uri uri, String type) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(PictureFileUtils.getCacheDir(sContext),
                System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + (ext == null ? "" : "." + ext));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
