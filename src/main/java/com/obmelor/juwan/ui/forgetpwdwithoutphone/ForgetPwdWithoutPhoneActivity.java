/*
 * Forgot-password screen where the user types the phone number. It checks the fields locally and
 * hands accepted values to ForgetPwdWithoutPhonePresenter, which makes the requests.
 * ForgetPwdWithoutPhoneActivity_ViewBinding assigns the view fields, and the Dagger injection
 * triggered in initListener assigns presenter. The click handlers set up in initView use presenter
 * only when tapped, so injection must have run before any button is pressed. startCountdown runs a
 * 60-second wait on the code button.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.contract.ForgetPwdWithoutPhoneContract;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter.ForgetPwdWithoutPhonePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ForgetPwdWithoutPhoneActivity extends BaseActivity implements IBaseMvpActivity<ForgetPwdWithoutPhonePresenter>, ForgetPwdWithoutPhoneContract.View {

    public ForgetPwdWithoutPhonePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password_without_phone;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdWithoutPhoneActivity.class));

    }

    public AppBarLayout appbarlayout;
    public EditText etPhone;
    public EditText etCode;
    public Button btnGetCode;
    public EditText etPwd;
    public EditText etPwdConfirm;
    public AppCompatButton btnConfirm;

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "忘记密码");
        // The phone is checked for emptiness first and then for format with
        // RegexUtils.isMobileSimple. Only a phone that passes both reaches
        // presenter.sendVerifyCode.
        btnGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToastMessage("手机号码不能为空哦!");
            } else if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                showToastMessage("手机号码格式不正确哦!");
            } else {
                presenter.sendVerifyCode(etPhone.getText().toString());
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so only one message
                // shows. Here the phone is only checked for emptiness, unlike in the code-button
                // handler.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToastMessage("手机号码不能为空哦!");
                } else if (!etCode.getText().toString().matches("[0-9]+")) {
                    showSnackMessage("验证码格式错误");
                } else if(!etPwd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,14}")){
                    showToastMessage("密码长度6-14位，由字母加数字组成");
                }else if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())) {
                    showToastMessage("两次密码不一样哦");
                } else {
                    presenter.updatePassword(etPhone.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Dagger assigns presenter here; until then the field is null.
        App.getInstance().getActivityComponent().inject(this);
    }

    // Counts down from 60 to 0 seconds on the code button, then re-enables it
    public void startCountdown() {
        // interval with no initial delay emits 0, 1, 2 and so on, one per second. take(61) keeps 0
        // through 60 and then completes, and map turns those into 60 down to 0. The label
        // therefore reads 60 first and 0 last, about 60 seconds apart.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable given to onSubscribe is not kept, so the timer runs to
                        // its end. These null checks skip the button once the view binding's
                        // unbind has cleared it.
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(false);
                            btnGetCode.setTextColor(getResources().getColor(R.color.color_B1B1B1));
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (btnGetCode != null) {
                            btnGetCode.setText("剩余" + aLong + "秒");
                            btnGetCode.setTextColor(getResources().getColor(R.color.color_B1B1B1));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0 tick and enables the button again with the resend label
                        // and highlight color.
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(true);
                            btnGetCode.setText("再发一次（60s）");
                            btnGetCode.setTextColor(Color.parseColor("#FED836"));
                        }
                    }
                });
    }

    @Override
    public ForgetPwdWithoutPhonePresenter getPresenter() {
        return presenter;
    }
}
