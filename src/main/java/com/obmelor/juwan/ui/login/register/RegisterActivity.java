/*
 * Registration screen: it checks the phone number, password and verification code the user typed
 * and passes them to RegisterPresenter, and it runs a countdown on the get-code button.
 * initListener injects the presenter through the activity component, and the click handlers read
 * presenter only when they are tapped. startCountdown disables the get-code button for about 60
 * seconds while showing the seconds left, then enables it again.
 */
package com.obmelor.juwan.ui.login.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements IBaseMvpActivity<RegisterPresenter>, RegisterContract.View {

    /**
     * Set by RegisterActivity_MembersInjector during the inject call in initListener; it is null
     * before that.
     */
    @Inject
    public RegisterPresenter presenter;
    /**
     * Bound by RegisterActivity_ViewBinding; unbind sets all of these view fields to null, which
     * is why the countdown checks btnGetCode for null.
     */
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_getCode)
    public Button btnGetCode;
    @BindView(R.id.btn_register)
    public AppCompatButton btnRegister;
    @BindView(R.id.tv_back)
    public TextView tvBack;

    @BindView(R.id.layout_logo)
    public FrameLayout layoutLogo;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        StatusBarUtil.makeStatusBarTranslucent(this, layoutLogo);
        //获取验证码
        btnGetCode.setOnClickListener(view -> {
            // RegexUtils.isMobileSimple checks the phone format; if the check fails, a toast is
            // shown and no code request is sent.
            if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                showToastMessage("请输入正确的手机号码");
                return;
            }
            presenter.getCode(etPhone.getText().toString());
        });
        //注册
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                    showToastMessage("手机号码不能为空哦！");
                    return;
                }
                // The pattern must match the whole text: 6 to 14 letters or digits, not all digits
                // and not all letters. For example abc123 passes, 123456 and abcdef fail the
                // lookaheads, and abc12 is too short.
                if (!etPassword.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,14}")) {
                    showSnackMessage("密码长度6-14位，由字母加数字组成");
                    return;
                }
                // Only checks that the code is one or more digits; its length is not checked here.
                if (!etCode.getText().toString().matches("[0-9]+")) {
                    showSnackMessage("验证码格式错误");
                    return;
                }
                // Reached only when all three checks pass; the raw field texts are passed in the
                // order phone, password, code.
                presenter.register(etPhone.getText().toString(), etPassword.getText().toString(), etCode.getText().toString());
            }
        });
        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

        // Injection happens here, so presenter can be used only after initListener has run.
        App.getInstance().getActivityComponent().inject(this);

    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        //倒计时60 秒
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    // interval emits 0, 1, 2 and so on each second, starting at once; take(61)
                    // keeps ticks 0 to 60, and 60 minus the tick turns them into 60 down to 0.
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs on subscription, before the first tick, so the button is disabled and
                    // greyed out before its text changes.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                    public void onNext(Long value) {
                        // The null check skips ticks that arrive after unbind has cleared the view
                        // fields.
                        if (btnGetCode != null) {
                            btnGetCode.setText("剩余" + value + "秒");
                            btnGetCode.setTextColor(getResources().getColor(R.color.color_B1B1B1));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // After the last tick, which shows 0, the button is enabled again with a
                    // resend label and its highlight colour.
                    @Override
                    public void onComplete() {
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(true);
                            btnGetCode.setText("再发一次（60s）");
                            btnGetCode.setTextColor(Color.parseColor("#FED836"));
                        }
                    }
                });
    }


    /**
     * Returns the injected presenter to IBaseMvpActivity callers; it is null before initListener
     * runs.
     */
    @Override
    public RegisterPresenter getPresenter() {
        return presenter;
    }
}
