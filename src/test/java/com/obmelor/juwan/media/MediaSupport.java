/*
 * Helpers shared by the media and wallet tests. newUser creates a signed-in user with a nickname
 * and a completed profile, then makes it the current user through use. use sets the server token,
 * the cached user and the IM login together, so a test can switch back to an earlier user. picked
 * builds a picker result from temporary files, and mediaCount reads back what the server stored.
 */
package com.obmelor.juwan.media;

import com.obmelor.juwan.App;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.ImproveUserInfoQuery;

import static com.obmelor.juwan.AppTestBase.*;

/** A signed-in new user against the backend stand-in, and their media. */
final class MediaSupport {
    /** Registers, fills in the profile and logs in (server and IM) as the app does; the user is cached. */
    static UserInfoModel newUser(String nickname) {
        // as the main screen's nearby list does before these screens can be reached
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            // Images fail to load unless the loader has been set up, and initialising it twice is
            // avoided by the check above.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                    com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(App.getInstance()));
        }
        String phone = newPhone();
        // The password is derived from the phone number, so it is distinct for each user.
        register(phone, "pw" + phone, null);
        String id = login(phone, "pw" + phone).user.baseInfo.id;
        ImproveUserInfoQuery improve = new ImproveUserInfoQuery();
        improve.id = id;
        improve.nickname = nickname;
        improve.gender = 1;
        improve.birthDate = 946684800L;
        api().updateUserBaseInfo(new BaseRequest<>(improve)).blockingFirst();
        // The server's profile, not the local request, is cached, so the app sees the fields as
        // stored.
        return use(profile(id));
    }

    /** Signs this user in again (server token, cached user, IM). */
    static UserInfoModel use(UserInfoModel user) {
        String id = user.baseInfo.id;
        // The token comes from the base class's tokens map for this id, filled at login.
        UserDataManger.getInstance().setToken(tokens.get(id));
        UserDataManger.getInstance().setUserData(user);
        imLogin(id);
        return user;
    }

    /** The picker's answer: these files chosen. */
    static android.content.Intent picked(String... names) throws java.io.IOException {
        android.content.ClipData clip = null;
        for (String name : names) {
            // The name is the temp file's suffix, so an extension such as .jpg or .mp4 is kept.
            // The file's content is the name itself.
            java.io.File file = java.io.File.createTempFile("pick", name);
            java.nio.file.Files.write(file.toPath(), name.getBytes("UTF-8"));
            android.content.ClipData.Item item = new android.content.ClipData.Item(android.net.Uri.fromFile(file));
            // The first file creates the clip and every later one is added to it. Called with no
            // names, the intent carries a null clip.
            if (clip == null) {
                clip = new android.content.ClipData("picked", new String[]{"*/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        android.content.Intent data = new android.content.Intent();
        data.setClipData(clip);
        return data;
    }

    /** The user's media of this type ("jpg" or "mp4") as the server returns them. */
    static int mediaCount(String id, String type) {
        int n = 0;
        UserInfoModel user = profile(id);
        if (user.mediaInfo != null) {
            for (com.obmelor.juwan.data.model.MediaInfoModel m : user.mediaInfo) {
                // Only media of the given type are counted; a profile with null mediaInfo counts
                // 0.
                if (type.equals(m.mediaType)) n++;
            }
        }
        return n;
    }
}
