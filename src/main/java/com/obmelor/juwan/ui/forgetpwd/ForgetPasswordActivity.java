/*
 * Lets the user reset a password by entering a verification code and a new password twice. The
 * get-code button asks the presenter to send a code. The confirm button checks the inputs on the
 * device and passes the code and the new password to presenter.updatePassword only if every check
 * passes. startCountdown greys out the code button through a 60-second countdown, and setPhone
 * fills the phone label. The view fields come from view binding and the presenter from the inject
 * call in initListener.
 */
package com.obmelor.juwan.ui.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.forgetpwd.contract.ForgetPasswordContract;
import com.obmelor.juwan.ui.forgetpwd.presenter.ForgetPasswordPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordContract.View, IBaseMvpActivity<ForgetPasswordPresenter> {

    public AppBarLayout appbarlayout;
    public TextView tvPhone;
    public EditText etCode;
    public Button btnGetCode;
    public AppCompatButton btnConfirm;
    public EditText etPwd;
    public EditText etPwdConfirm;
    /**
     * Filled by ForgetPasswordActivity_MembersInjector during the inject call in initListener. The
     * click listeners only read it when tapped, so it must be set before the first click.
     */
    public ForgetPasswordPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        SetStatusBarColor(R.color.white);
        // The title string reads "Change password".
        setupToolbar(appbarlayout, "修改密码");
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendCode();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code must be one or more digits, so an empty field also fails. This check
                // reports through a snackbar, while the later checks use toasts.
                if (!etCode.getText().toString().matches("[0-9]+")) {
                    showSnackMessage("验证码格式错误");
                    return;
                }
                // matches() tests the whole string. It allows 6 to 14 ASCII letters and digits,
                // and the two lookaheads reject input that is all digits or all letters. For
                // example, abc123 passes, 123456 and abcdef fail, abc12 is too short, and abc12!
                // fails on the symbol.
                if (!etPwd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,14}")) {
                    showToastMessage("密码长度6-14位，由字母加数字组成");
                    return;
                }
                // Runs only after the format check, so the mismatch message appears only for a
                // well-formed password.
                if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())) {
                    showToastMessage("两次输入的密码不相同");
                    return;
                }
                // Both values are read again from the fields, and only one copy of the password is
                // sent.
                presenter.updatePassword(etCode.getText().toString(), etPwd.getText().toString());
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    /**
     * interval fires its first tick at once. With take(61) the button shows 60 first and 0 last,
     * about 60 seconds later, and then completes.
     */
    public void startCountdown() {
        // Ticks once a second, counting down from 60 to 0 on the main thread
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Tick 0 becomes 60 and tick 60 becomes 0.
                        return 60L - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription, before the first tick arrives on the main thread,
                        // so the button is disabled before any countdown text appears. The null
                        // check covers a button already cleared by
                        // ForgetPasswordActivity_ViewBinding.unbind().
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(false);
                            btnGetCode.setTextColor(getResources().getColor(R.color.color_B1B1B1));
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (btnGetCode != null) {
                            btnGetCode.setText("剩余" + aLong + "秒");
                            btnGetCode.setTextColor(getResources().getColor(R.color.color_B1B1B1));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // After the 0 tick the button is enabled again, shows its resend label,
                        // and has its grey text replaced by yellow.
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(true);
                            btnGetCode.setText("再发一次（60s）");
                            btnGetCode.setTextColor(Color.parseColor("#FED836"));
                        }
                    }
                });
    }

    /**
     * Shows the given phone number on the tvPhone label.
     */
    public void setPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public ForgetPasswordPresenter getPresenter() {
        return presenter;
    }

}
