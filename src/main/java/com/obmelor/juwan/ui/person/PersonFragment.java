/*
 * Shows the personal page: it loads the avatar from the stored profile, wires each row to open its
 * own screen, and lets the user replace the avatar by camera or album. A taken or picked picture
 * comes back through onActivityResult, which passes it to PictureUtil to crop and compress, then
 * to the presenter for upload. The presenter, injected in initListener, supplies the user info
 * read by the avatar load and the home row. showUnreadMessage and the visitor row toggle the same
 * unread badge.
 */
package com.obmelor.juwan.ui.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity;
import com.obmelor.juwan.ui.myplay.MyPlayActivity;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity;
import com.obmelor.juwan.ui.mywallet.MyWalletActivity;
import com.obmelor.juwan.ui.person.contract.PersonContract;
import com.obmelor.juwan.ui.person.presenter.PersonPresenter;
import com.obmelor.juwan.ui.persondata.PersonDataActivity;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.ui.setting.SettingActivity;
import com.obmelor.juwan.ui.visitor.VisitorActivity;
import com.obmelor.juwan.utils.GlideUtils;
import com.obmelor.juwan.utils.PictureUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页
 */
public class PersonFragment extends BaseMvpFragment<PersonPresenter> implements PersonContract.View {


    public ImageView ivSetting;

    public RelativeLayout photoLayout;

    public RelativeLayout walletLayout;//我的钱包

    public RelativeLayout videoLayout;//我的视频

    public RelativeLayout favoriteGamesLayout;

    public RelativeLayout layoutMyData;//个人资料

    public RelativeLayout layoutMyHome;//主页

    public RelativeLayout layoutMyPLay;//组队

    public TextView tvName;//昵称

    public TextView tvMsgUnread;//未读消息

    public ImageView ivZoom;//头像

    public RelativeLayout layoutMyVisitor;//我的访客

    public static PersonFragment newInstance() {
        // The arguments bundle is empty, and this fragment reads no arguments.
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void initView() {
        loadHeadImage();
        // The nickname view gets fixed text; only the avatar comes from user data.
        tvName.setText("个人");
        layoutMyData.setOnClickListener(v -> {
            // 个人资料
            PersonDataActivity.start(getContext());

        });
        ivSetting.setOnClickListener(v -> {

            SettingActivity.start(getContext());
        });

        photoLayout.setOnClickListener(v -> {
            // 我的照片
            MyPhotoActivity.start(getContext());

        });

        walletLayout.setOnClickListener(v -> {
            // 我的钱包
            MyWalletActivity.start(getContext());

        });
        // Reads the presenter's user info at click time, not at setup.
        layoutMyHome.setOnClickListener(v -> {
            // 我的主页
            InformationActivity.startWithUserInfo(getContext(),
                    presenter.getUserInfo());
        });


        videoLayout.setOnClickListener(v -> {
            // 我的视频
            MyVideoActivity.start(getContext());

        });

        layoutMyVisitor.setOnClickListener(v -> {
            //我的访客
            VisitorActivity.start(getContext());
            // Opening visitors hides the badge that showUnreadMessage shows.
            tvMsgUnread.setVisibility(View.GONE);
        });

        layoutMyPLay.setOnClickListener(v -> {
            // 组队
            MyPlayActivity.start(getContext());

        });

        favoriteGamesLayout.setOnClickListener(v -> {
            // 收藏的游戏
            SearchGameActivity.start(getContext());
        });

        ivZoom.setOnClickListener(v -> {
            // 头像
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                BottomSheetDialog dialog = new BottomSheetDialog(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_camera_album, null, false);
                // 点击摄像头
                dialogView.findViewById(R.id.tv_camera).setOnClickListener(v2 -> {
                    // Camera and album results both return through onActivityResult; each option
                    // dismisses the sheet after launching.
                    PictureUtil.startCamera(PersonFragment.this);
                    dialog.dismiss();
                });
                // 点击相册
                dialogView.findViewById(R.id.tv_album).setOnClickListener(v2 -> {
                    PictureUtil.pickImage(getActivity(), PersonFragment.this);
                    dialog.dismiss();
                });
                // 点击取消
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v2 -> {
                    // Cancel calls cancel(), while the other two options call dismiss().
                    dialog.cancel();
                });
                dialog.setContentView(dialogView);
                dialog.show();

            } else {
                Toast.makeText(getContext(), "请在应用管理中打开“读写存储”和“相机”访问权限！", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 加载用户头像
     */
    public final void loadHeadImage() {
        BaseInfoModel baseInfoModel = presenter.getUserInfo().baseInfo;
        // A null baseInfo or an empty headImage leaves ivZoom showing whatever it already had.
        if (baseInfoModel != null) {
            String headImage = baseInfoModel.headImage;
            if (!TextUtils.isEmpty(headImage)) {
                GlideUtils.loadImage(getContext(), headImage, ivZoom);
            }
        }
    }

    /**
     * 显示未读消息
     */
    public void showUnreadMessage(){
        tvMsgUnread.setVisibility(View.VISIBLE);
        // Besides showing the local badge, posts MyMessageEvent(4) on the default EventBus for
        // other subscribers.
        EventBus.getDefault().post(new MyMessageEvent(4));
    }

    @Override
    public void initListener() {
        // Runs the Dagger injection that sets presenter (see PersonFragment_MembersInjector); any
        // code that reads presenter needs this to have run.
        App.getInstance().createFragmentComponent().injectPersonFragment(this);
    }

    public void setAvatarBitmap(Bitmap bitmap) {
        ivZoom.setImageBitmap(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result goes to both the crop and the compress steps, each getting the raw
        // requestCode, resultCode and data.
        PictureUtil.startCrop(PersonFragment.this, requestCode, resultCode, data);
        // Output goes to images/zoomView.jpg under the app's external files directory, the same
        // name for every avatar.
        PictureUtil.compressImage(getContext(), getActivity().getExternalFilesDir(null) + "/images/" + "zoomView.jpg", requestCode, resultCode, data, new PictureUtil.ImageResultCallbacks() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onSuccess(int requestCode, Bitmap bitmap, File file) {
                // Passes the bitmap, its path and the file to the presenter for upload; ivZoom is
                // not updated here.
                presenter.uploadHeadImage(bitmap, file.getPath(), file);
            }

            @Override
            public void onError(int requestCode, Throwable e) {
                // Compression errors are only printed; the user is shown nothing.
                e.printStackTrace();
            }
        });


    }
}
