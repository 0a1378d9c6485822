/*
 * Profile-completion screen: the user picks a head image, enters a nickname, and chooses a gender
 * and a birthday, then submits. Gender and birthday clicks store into sex and birthDate, and
 * onActivityResult crops and compresses the picked photo into headImageFile and sets
 * headImageUploaded. Submit checks those values in order, then on a worker thread puts the file to
 * Qiniu storage under a key built from the user id and the time. On success it fills an
 * ImproveUserInfoQuery and hands it, together with the file, to the presenter. When the screen was
 * opened through startWithWeixinUser, the account sent is the WeChat openid rather than the stored
 * account.
 */
package com.obmelor.juwan.ui.improve;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.obmelor.juwan.Constants;
import com.qiniu.android.storage.UploadManager;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.weixin.WXUserModel;
import com.obmelor.juwan.data.request.ImproveUserInfoQuery;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.PictureUtil;
import com.obmelor.juwan.utils.QiNiuAuth;
import com.obmelor.juwan.widget.MyPicker.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONObject;

public class ImproveActivity extends BaseActivity implements IBaseMvpActivity<ImprovePresenter>, ImproveContract.View {

    /**
     * Filled by the injection call in initListener; the click listeners set in initView read it
     * only when they fire.
     */
    @Inject
    public ImprovePresenter presenter;

    public AppBarLayout appbarlayout;
    public CircleImageView ivHeadImg;
    public FrameLayout layoutUpload;
    public EditText etName;
    public TextView tvNan;
    public TextView tvNv;
    public RelativeLayout rvSelectBirthday;
    public TextView tvSelectedBrithday;
    public AppCompatButton btnRegisterComplete;

    /**
     * Birthday in seconds since the epoch, taken from the picked date's millis divided by 1000; 0
     * means no date was picked and blocks submission.
     */
    public long birthDate;
    /**
     * Stays -1 until a gender is chosen; tvNan sets 1 and tvNv sets 0. Submission is refused while
     * the value is -1, and otherwise it is sent as query.gender.
     */
    public int sex=-1;
    /**
     * True once a compressed head image file exists locally; the upload itself happens only on
     * submit.
     */
    public boolean headImageUploaded;
    /**
     * The compressed image returned by PictureUtil.compressImage; on submit it is uploaded to
     * Qiniu and then passed to presenter.improveUserInfo.
     */
    public File headImageFile;
    /**
     * Set in the upload callback to a fixed prefix plus the storage key, then copied into
     * query.headImage.
     */
    public String headImage;
    /**
     * True only when the intent carried a WXUserModel extra; it decides which account is sent on
     * submit.
     */
    public boolean fromWeixin;
    /**
     * Read from the weixin_user_info extra in initView; null when the screen was opened with
     * start().
     */
    public WXUserModel weixinUser;
    public TextView tvAddHeadImg;
    public ImageView ivUpload;

    /**
     * Launches without the WeChat extra, so fromWeixin ends up false and the stored account is
     * used on submit.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ImproveActivity.class);
        context.startActivity(intent);
    }

    /**
     * initView reads the model back with getSerializableExtra under this same key.
     */
    public static void startWithWeixinUser(Context context,WXUserModel weixinUser) {
        Intent intent = new Intent(context, ImproveActivity.class);
        intent.putExtra("weixin_user_info",weixinUser);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_improve;
    }

    /**
     * Restyles both gender buttons so that exactly one looks selected: 1 highlights tvNan and
     * greys tvNv, and any other value, including 0, highlights tvNv and greys tvNan. Each drawable
     * gets bounds set to its minimum size because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws nothing without bounds.
     */
    public final void updateGenderSelection(int sex) {
        if (sex==1){
            tvNan.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg_nan_4EB6FF));
            tvNan.setTextColor(ContextCompat.getColor(this, R.color.white));
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_nan_selected);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvNan.setCompoundDrawables(drawableLeft, null, null, null);
            tvNan.setCompoundDrawablePadding(SizeUtils.px2dp(2));
            tvNv.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tvNv.setTextColor(ContextCompat.getColor(this, R.color.color_tv_AEADAD));
            Drawable drawableLeft2 = getResources().getDrawable(R.drawable.ic_nv_unselected);
            drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
            tvNv.setCompoundDrawablePadding(SizeUtils.px2dp(2));
            tvNv.setCompoundDrawables(drawableLeft2, null, null, null);
        }else {
            tvNv.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg_nv_FF4E4E));
            tvNv.setTextColor(ContextCompat.getColor(this, R.color.white));
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_nv_selected);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvNv.setCompoundDrawables(drawableLeft, null, null, null);
            tvNv.setCompoundDrawablePadding(SizeUtils.px2dp(2));
            tvNan.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tvNan.setTextColor(ContextCompat.getColor(this, R.color.color_tv_AEADAD));
            Drawable drawableLeft2 = getResources().getDrawable(R.drawable.ic_nan_unselected);
            drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
            tvNan.setCompoundDrawablePadding(SizeUtils.px2dp(2));
            tvNan.setCompoundDrawables(drawableLeft2, null, null, null);
        }
    }


    @Override
    public void initView() {
        SetStatusBarColor(R.color.white);
        setupToolbar(appbarlayout,"完善资料");
        // A missing extra yields null, which is what makes fromWeixin false.
        weixinUser = (WXUserModel) getIntent().getSerializableExtra("weixin_user_info");
        this.fromWeixin = weixinUser!=null;
        // Each gender click stores the choice first and then restyles from that stored value, so
        // the highlighted button and the value sent on submit agree.
        tvNan.setOnClickListener(v->{
            sex=1;
            updateGenderSelection(sex);
        });

        tvNv.setOnClickListener(v->{
            sex=0;
            updateGenderSelection(sex);
        });

        //选择生日的时间选择器
        rvSelectBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.Builder builder =new DatePickerDialog.Builder(ImproveActivity.this);
                // Each click builds a new picker, so the selection starts at 1995 every time
                // rather than at the last date chosen.
                builder.setMaxYear(2018);
                builder.setSelectedYear(1995);
                builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        tvSelectedBrithday.setText(date[0]+"年"+(date[1]<10?"0":"")+date[1]+"月"+
                                (date[2]<10?"0":"")+date[2]+"日");
                        //计算此时的Timestamp
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            // SimpleDateFormat parses in the default time zone, so the stored
                            // value is local midnight of the chosen day.
                            d=format.parse(date[0]+"-"+(date[1]<10?"0":"")+date[1]+"-"+(date[2]<10?"0":"")+date[2]+"");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Millis are divided by 1000 to give seconds; for example
                        // 1,000,000,000,000 ms becomes 1,000,000,000.
                        birthDate = TimeUtils.date2Millis(d)/1000;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                builder.create().show();
            }
        });

        layoutUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and storage-read permissions must both already be granted; this click
                // never requests them and only shows a toast when either one is missing.
                if (ContextCompat.checkSelfPermission(ImproveActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&
                        ContextCompat.checkSelfPermission(ImproveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    // A new bottom sheet is built on each click, and each of its three options
                    // cancels it after acting.
                    BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(ImproveActivity.this);
                    View viewCameraAlbum = LayoutInflater.from(ImproveActivity.this).inflate(R.layout.view_camera_album, null, false);
                    viewCameraAlbum.findViewById(R.id.tv_camera).setOnClickListener(v->{
                        PictureUtil.startCamera(ImproveActivity.this);
                        bottomSheetDialog.cancel();
                    });
                    viewCameraAlbum.findViewById(R.id.tv_album).setOnClickListener(v->{
                        PictureUtil.pickImage(ImproveActivity.this, ImproveActivity.this);
                        bottomSheetDialog.cancel();
                    });
                    viewCameraAlbum.findViewById(R.id.tv_cancel).setOnClickListener(v->{
                        bottomSheetDialog.cancel();
                    });
                    bottomSheetDialog.setContentView(viewCameraAlbum);
                    bottomSheetDialog.show();
                }else {
                    Toast.makeText(ImproveActivity.this,"请在应用管理中打开“读写存储”和“相机”访问权限！",Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnRegisterComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //上传到七牛云  头像地址
                final ImproveUserInfoQuery query =new ImproveUserInfoQuery();
                // Checks run in this order and stop at the first failure: head image file,
                // non-empty nickname, nickname length at most 8, birthday, gender. A 9-character
                // nickname is rejected and an 8-character one passes.
                if (!headImageUploaded){
                    showSnackMessage(getResources().getString(R.string.tip_not_upload_head_img));
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showSnackMessage(getResources().getString(R.string.tip_not_name));
                    return;
                }
                if (etName.getText().toString().length() > 8) {
                    showSnackMessage("昵称长度不能超过8");
                    return;
                }
                if (birthDate==0) {
                    showSnackMessage(getResources().getString(R.string.tip_not_birthday));
                    return;
                }
                if (sex==-1) {
                    showSnackMessage("请选择性别");
                    return;
                }
                // The loading indicator is shown before the thread starts; the failure paths below
                // hide it, but on a successful upload this block does not hide it.
                showLoading("正在加载",false);

                // The token fetch and the put run on a worker thread. An exception from either is
                // printed, reported to the user and ends this attempt.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String fileUrl=null;
                        if (presenter.isLogin()) {
                            // The key is the user id, then the current millis, then .jpg. For
                            // example, id 42 at 1234 ms gives 421234.jpg. Where the id comes from
                            // depends on isLogin().
                            fileUrl=presenter.getUserInfo().baseInfo.id +String.valueOf(System.currentTimeMillis())+".jpg";
                        }else
                            fileUrl=UserDataManger.getInstance().getUserData().baseInfo.id+String.valueOf(System.currentTimeMillis())+".jpg";
                        UploadManager uploadManager =new UploadManager(Constants.uploadConfiguration());
                        try {
                            // The trailing null passes no extra upload options; the handler
                            // receives the key that the file was stored under.
                            uploadManager.put(headImageFile, fileUrl,  QiNiuAuth.getToken(), new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // A failed put arrives here as a non-OK ResponseInfo rather
                                    // than as an exception, so this branch and the catch below are
                                    // separate failure paths.
                                    if (info.isOK()) {
                                        // Built from the returned key, so it names exactly the
                                        // object that was just stored.
                                        headImage = "http://images.example/" + key;
                                        LogHelper.e("是否微信注册"+fromWeixin);
                                        // The account is the WeChat openid when a WeChat user was
                                        // passed in, and otherwise the stored account; the id
                                        // comes from stored user data in both cases.
                                        if (fromWeixin) {
                                            query.account=weixinUser.getOpenid();
                                        }else {
                                            query.account = UserDataManger.getInstance().getUserData().baseInfo.account;
                                        }
                                        LogHelper.e("当前的account"+query.account);
                                        query.id = UserDataManger.getInstance().getUserData().baseInfo.id;
                                        query.gender =sex;
                                        query.birthDate = birthDate;
                                        query.headImage = headImage;
                                        // The nickname is read again when the upload completes, so
                                        // an edit made during the upload is what gets sent, even
                                        // though it skipped the length check.
                                        query.nickname = etName.getText().toString();
                                        // The local file is passed along with a query that already
                                        // holds its remote address.
                                        presenter.improveUserInfo(query, headImageFile);
                                    } else {
                                        hideLoading();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(ImproveActivity.this, "头像上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        LogHelper.e("error: "+info.toString());
                                    }
                                }
                            },null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                            showErrorMsg("头像上传失败，请重新上传");
                        }
                    }
                }).start();


            }
        });

    }

    @Override
    public void initListener() {
        // Injection happens here, so presenter stays null until this call has run.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed, with its request and result codes, first to
        // PictureUtil.startCrop and then to PictureUtil.compressImage; this method does no
        // filtering of its own.
        PictureUtil.startCrop(this,requestCode,resultCode,data);
        // The output path is fixed at images/headImage.jpg under the app's external files
        // directory, so every pick targets the same file.
        PictureUtil.compressImage(this, getExternalFilesDir(null) + "/images/headImage.jpg", requestCode, resultCode, data, new PictureUtil.ImageResultCallbacks() {

            @Override
            public void onStart(int position) { }

            @Override
            public void onSuccess(int position, Bitmap bitmap,File file) {
                // Both flags are set only here, so submission becomes possible only after a
                // successful compression, not merely after a camera or album click.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        headImageFile = file;
                        headImageUploaded = true;
                        ivHeadImg.setImageBitmap(bitmap);
                        ivHeadImg.setVisibility(View.VISIBLE);
                        tvAddHeadImg.setVisibility(View.GONE);
                    }
                });
            }

            // A failure only prints the trace: headImageUploaded keeps its previous value, so an
            // earlier image stays usable, and a failure on the first attempt still blocks submit.
            @Override
            public void onError(int position, Throwable e) {
                e.printStackTrace();
            }
        });


    }

    @Override
    public ImprovePresenter getPresenter() {
        return presenter;
    }
}
