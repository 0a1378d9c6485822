/*
 * Runs the phone-and-code login page shown inside LoginActivity. initView wires two buttons. The
 * first validates the phone number and asks the presenter for a code. The second validates both
 * phone and code and passes them to presenter.login. startCountDown disables the code button,
 * shows a countdown from 60 on it, and re-enables it when done; nothing in this class calls it.
 * The view fields come from PhoneLoginFragment_ViewBinding, and the presenter comes from injection
 * in initListener.
 */
package com.obmelor.juwan.ui.login.phonelogin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.base.BaseView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 手机验证码登录
 */
public class PhoneLoginFragment extends BaseMvpFragment<PhoneLoginPresenter> implements BaseView {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_getCode)
    public Button btnGetCode;
    @BindView(R.id.btn_login)
    public AppCompatButton btnLogin;

    public static PhoneLoginFragment newInstance() {
        // The arguments bundle is empty but set, so getArguments never returns null for this
        // fragment.
        Bundle args = new Bundle();
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public void initView() {
        //获取验证码
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field also fails this pattern check, so this path needs no separate
                // empty test.
                if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                    showToastMessage("请输入正确的手机号码");
                    return;
                }
                // presenter is null until initListener has injected it.
                presenter.getCode(etPhone.getText().toString());
            }
        });
        //登录
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs first so that case gets its own message before the format
                // check.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToastMessage("手机号码不能为空哦!");
                    return;
                }
                if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                    showToastMessage("手机号码格式不正确哦！");
                    return;
                }
                // Only digits pass. An empty code fails because + needs at least one digit, and
                // length is not limited, so a one-digit code passes. This failure shows a snack
                // message, while the phone checks show toasts.
                if (!etCode.getText().toString().matches("[0-9]+")) {
                    showSnackMessage("验证码格式错误");
                    return;
                }
                presenter.login(etPhone.getText().toString(), etCode.getText().toString());
            }
        });
    }

    @Override
    public void initListener() {
        // Injection sets the presenter that both click handlers call.
        App.getInstance().createFragmentComponent().injectPhoneLoginFragment(this);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        //倒计时60 秒
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // interval emits 0, 1, 2 and so on from time zero, and take(61) keeps 0 to
                        // 60. This map turns those into 60 down to 0, one value per second, so
                        // there are 61 ticks over about 60 seconds.
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs once at subscription, before the first tick. The null check covers
                        // a view binding that has already been cleared.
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
                        if (btnGetCode != null) {
                            // Shows the remaining seconds: 60 on the first tick and 0 on the last.
                            btnGetCode.setText("剩余" + value + "秒");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // take completes the stream after the 0 tick. The button is then
                        // re-enabled with its resend label and highlight color.
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(true);
                            btnGetCode.setText("再发一次（60s）");
                            btnGetCode.setTextColor(Color.parseColor("#FED836"));
                        }
                    }
                });
    }
}
