/*
 * Shows the signed-in user's profile and lets them edit nickname, emotion state, industry and
 * residence before saving. initView seeds the screen from presenter.getUserInfo() and
 * UserDataManger, so the presenter must already be injected and the views bound. Each row opens a
 * dialog or picker whose result changes only the displayed text and the emotionState or jobId
 * fields. Nothing is submitted until the edit menu item calls saveProfile, which validates the
 * displayed values and then calls presenter.saveUserInfo().
 */
package com.obmelor.juwan.ui.persondata;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.EmotionActivity;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.ui.persondata.contract.PersonDataContract;
import com.obmelor.juwan.ui.persondata.presenter.PersonDataPresenter;
import com.obmelor.juwan.ui.trade.TradeActivity;
import com.obmelor.juwan.widget.EditDialog;
import com.obmelor.juwan.widget.MyDialogListener;
import com.obmelor.juwan.widget.MyPicker.CityPickerDialog;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;

import java.text.SimpleDateFormat;
import java.util.List;

public class PersonDataActivity extends BaseActivity implements IBaseMvpActivity<PersonDataPresenter>, PersonDataContract.View {


    /**
     * Assigned by PersonDataActivity_MembersInjector; initListener requests injection through the
     * activity component.
     */
    public PersonDataPresenter presenter;

    /**
     * The view fields are assigned by PersonDataActivity_ViewBinding from the layout and set back
     * to null when it unbinds.
     */
    public AppBarLayout appbarlayout;
    public TextView tvNickName;
    public TextView tvSex;
    public TextView tvBirthday;
    public RelativeLayout layoutNickName;
    public RelativeLayout layoutEmoState;
    public RelativeLayout layoutVocation;
    public RelativeLayout layoutProfession;
    public RelativeLayout layoutAddress;
    public TextView tvEmotionState;
    public TextView tvAddress;
    public TextView tvVocation;
    public TextView tvProfession;
    public int unusedIndex = 0;
    public EditDialog editDialog;
    /**
     * Holds the current emotion state text. It is seeded from backupInfo.marriage, passed to
     * EmotionActivity as the starting value, and replaced by the value that activity returns.
     */
    public String emotionState = "";
    // 行业id
    public int jobId = 0;




    /**
     * Starts the screen with no extras; everything shown is read from stored user data in
     * initView.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonDataActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "个人信息");
        // 获取情感状态和职业
        emotionState = presenter.getUserInfo().backupInfo.marriage;
        // jobId is seeded from backupInfo.job_id, sent to TradeActivity as trade_position, and
        // replaced by the position it returns.
        jobId = presenter.getUserInfo().backupInfo.job_id;
        tvNickName.setText(UserDataManger.getInstance().getUserData().baseInfo.nickname);
        // Multiplying birthDate by 1000L turns seconds into milliseconds in long arithmetic. For
        // example, 86400 becomes 86400000 before it is formatted as year, month and day.
        tvBirthday.setText(TimeUtils.millis2String(
                UserDataManger.getInstance().getUserData().baseInfo.birthDate * 1000L,
                new SimpleDateFormat("yyyy年MM月dd日")));
        tvAddress.setText(UserDataManger.getInstance().getUserData().baseInfo.address);
        // A gender of 0 shows the female label and background; any other value shows the male
        // label and background.
        if (0 == UserDataManger.getInstance().getUserData().baseInfo.gender) {
            tvSex.setText("♀女");
            tvSex.setBackgroundResource(R.drawable.bg_conner_3_color_ff4e4e);
        } else {
            tvSex.setText("♂男");
            tvSex.setBackgroundResource(R.drawable.bg_conner_3_color_4eb6ff);
        }
        tvEmotionState.setText(emotionState);
        tvVocation.setText(presenter.getUserInfo().backupInfo.job);
        // The emotion and industry rows go through the static openEmotionPicker and
        // openTradePicker helpers; the industry row passes type 0.
        layoutEmoState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEmotionPicker(PersonDataActivity.this);
            }
        });
        layoutVocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTradePicker(PersonDataActivity.this, 0);
            }
        });
        layoutProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
        layoutNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only changes the displayed nickname. saveProfile later reads
                // tvNickName, so the new name is validated again there.
                EditDialog.Builder builder = new EditDialog.Builder(PersonDataActivity.this);
                builder.setLeft("取消");
                builder.setRight("确定");
                builder.setDialogListener(new MyDialogListener(){
                            @Override
                            public void onConfirm(String content) {
                                super.onConfirm(content);
                                // Invalid input returns before dismiss, so the dialog stays open.
                                // An empty string is refused, and so is a name of 9 or more
                                // characters, such as "abcdefghi"; exactly 8 characters pass.
                                if (TextUtils.isEmpty(content)) {
                                    showToastMessage("昵称不能为空");
                                    return;
                                }
                                if (content.length() > 8) {
                                    showToastMessage("昵称不能太长");
                                    return;
                                }
                                tvNickName.setText(content);
                                // editDialog is assigned below before show() is called, so it is
                                // already set by the time the user can confirm.
                                editDialog.dismiss();

                            }
                        });
                editDialog = builder.create();
                editDialog.show();
            }
        });

    }

    @Override
    public PersonDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    public void initListener() {
        // initView reads presenter, so this injection has to have run before it.
        App.getInstance().getActivityComponent().inject(this);
    }

    /**
     * 打开行业选择器
     * @param type 0:行业
     *             1:职业
     */
    public static void openTradePicker(PersonDataActivity activity, int type) {
        activity.startTradeActivity(type);
    }

    /**
     * 打开情感状态选择器
     */
    public static void openEmotionPicker(PersonDataActivity activity) {
        activity.startEmotionActivity();
    }


    /**
     * Opens TradeActivity for a result under request code 109, and for type 0 also sends the
     * current jobId as trade_position. The callback ignores other request codes and a null intent,
     * and applies the result only when resultCode is 0. In that case trade_position (-1 if absent)
     * becomes jobId and trade_name is shown; a returned position of 3 sets jobId to 3.
     */
    public final void startTradeActivity(int type) {
        Intent intent = new Intent(this, TradeActivity.class);
        intent.putExtra("trade_type", type);
        if (0 == type) {
            intent.putExtra("trade_position", jobId);
        }
        new EasyActivityOnResult(this)
                .startForResult(intent, 109, new EasyActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                        if (requestCode == 109) {
                            if (intent == null) return;
                            int index = intent.getIntExtra("trade_position",-1);
                            String trade = intent.getStringExtra("trade_name");
                            if (resultCode == 0) {
                                jobId = index;
                                tvVocation.setText(trade);
                            }
                        }
                    }
                });
    }

    /**
     * 完成个人资料填写
     */
    public final void saveProfile() {
        // The checks run in order and stop at the first failure: nickname present, nickname at
        // most 8 characters (reported with a snackbar rather than a toast), then residence,
        // industry and emotion state. Only the displayed text is checked, so values chosen in the
        // dialogs and pickers count even though none has been saved yet.
        if (TextUtils.isEmpty(tvNickName.getText().toString())) {
            showToastMessage("昵称不能为空");
            return;
        }
        if (tvNickName.getText().toString().length() > 8) {
            showSnackMessage("昵称长度不能超过8");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showToastMessage("居住地不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvVocation.getText().toString())) {
            showToastMessage("行业不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvEmotionState.getText().toString())) {
            showToastMessage("情感状态不能为空");
            return;
        }
        presenter.saveUserInfo();
    }

    /**
     * 打开情感状态页面
     */
    public final void startEmotionActivity() {
        // Sends the current emotionState as the starting value and starts EmotionActivity under
        // request code 111.
        Intent intent = new Intent(this, EmotionActivity.class);
        intent.putExtra("emotion_state", emotionState);
        new EasyActivityOnResult(this)
                .startForResult(intent, 111, new EasyActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                        // A returned result code of 111 is what accepts the new state; any other
                        // result leaves emotionState and the label unchanged.
                        if (resultCode == 111) {
                            emotionState = intent.getStringExtra("emotion_state");
                            tvEmotionState.setText(emotionState);
                        }
                    }
                });
    }
    /**
     * 主城区选择
     */

    public void showCityPicker() {
        // Each selected area is a String[] whose index 1 holds the display name.
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        builder.setOnAreaSelectedListener(new CityPickerDialog.OnAreaSelectedListener() {

            @Override
            public void onAreaSelected(List<String[]> areas) {
                // A null or empty selection keeps the old address, and one area shows its name.
                // Two areas show "A·B", or just A when the second name is empty. Three or more
                // areas change nothing.
                if (null == areas) return;
                if (0 == areas.size()) return;
                if (1 == areas.size()) {
                    tvAddress.setText(areas.get(0)[1]);
                } else if (2 == areas.size()) {
                    tvAddress.setText(areas.get(0)[1] + "·" + areas.get(1)[1]);
                    if (TextUtils.isEmpty(areas.get(1)[1])) {
                        tvAddress.setText(areas.get(0)[1]);
                    }
                }
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This menu item is the only path to saveProfile; other items fall through to the default
        // handling.
        if (id == R.id.menu_edit_person_data) {
            saveProfile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
