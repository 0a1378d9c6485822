/*
 * Lets a user who came in through WeChat login bind a phone number: start passes the open id and
 * access token as extras, initView reads them back and wires the buttons, and the injected
 * BindingPhonePresenter does the network work. Requesting a code calls presenter.getCode, which on
 * success calls back startCountdown; confirming calls registerByPhone with the phone, code, token
 * and open id. View fields come from BindingPhoneActivity_ViewBinding and the presenter from
 * BindingPhoneActivity_MembersInjector.
 */
package com.obmelor.juwan.ui.bindingphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindingPhoneActivity extends BaseActivity implements IBaseMvpActivity<BindingPhonePresenter>, BindingPhoneContract.View
{

    public BindingPhonePresenter presenter;
    public TextView tvBack;
    public AppBarLayout appbarlayout;
    public EditText etPhone;
    public EditText etCode;
    public Button btnGetCode;
    public AppCompatButton btnConfirm;

    /**
     * Copied from the launching Intent in initView; getStringExtra yields null if the screen was
     * opened without going through start.
     */
    public String openId;
    public String access_token;

    @Override
    public int getLayoutId()
    {

        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView()
    {
        SetStatusBarColor(R.color.white);
        setupToolbarWithoutBackIcon(appbarlayout,"绑定手机");
         // These keys must match the ones start writes, or both values stay null and are forwarded
         // as null to registerByPhone.
         openId = getIntent().getStringExtra("open_id");
         access_token = getIntent().getStringExtra("access_token");
        btnGetCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The phone must pass the library's simple mobile-number check before any request
                // is sent; on failure only a toast is shown.
                if (!RegexUtils.isMobileSimple(etPhone.getText().toString()))
                {
                    showToastMessage("请输入正确的手机号码");
                    return;
                }
                presenter.getCode(etPhone.getText().toString());
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The code must be one or more digits, so an empty field or 12a4 is rejected; the
                // phone is passed as typed without repeating its check.
                if (!etCode.getText().toString().matches("[0-9]+"))
                {
                    showSnackMessage("验证码格式错误");
                    return;
                }
                presenter.registerByPhone(etPhone.getText().toString(),etCode.getText().toString(), access_token,openId);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    @Override
    public BindingPhonePresenter getPresenter()
    {
        return presenter;
    }

    @Override
    public void initListener()
    {
        App.getInstance().getActivityComponent().inject(this);
    }
    /**
     * Locks btnGetCode for a 60-second countdown: interval emits 0, 1, 2 and so on starting at
     * once, take(61) keeps ticks 0 to 60, and the map turns them into 60 down to 0. The label
     * therefore reads 剩余60秒 first and 剩余0秒 about a minute later, and completion then re-enables
     * the button.
     */
    public void startCountdown() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {

                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // btnGetCode becomes null once the view binding is unbound, so every
                        // callback checks it before touching the view.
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
                    public void onNext(Long value) {
                        if (btnGetCode != null) {
                            btnGetCode.setText("剩余" + value + "秒");
                            btnGetCode.setTextColor(getResources().getColor(R.color.color_B1B1B1));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // On completion the button becomes clickable again with its resend label
                        // and color.
                        if (btnGetCode != null) {
                            btnGetCode.setEnabled(true);
                            btnGetCode.setText("再发一次（60s）");
                            btnGetCode.setTextColor(Color.parseColor("#FED836"));
                        }
                    }
                });
    }

    /**
     * Opens the screen with the open id and access token stored under the keys initView reads.
     */
    public  static void start(Context context,String openId,String access)
    {
        Intent intent = new Intent(context,BindingPhoneActivity.class);
        intent.putExtra("open_id",openId);
        intent.putExtra("access_token",access);
        context.startActivity(intent);
    }
}
