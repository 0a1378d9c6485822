/*
 * Account-and-password login screen: initView wires the login button to validate phone and
 * password before calling the presenter's login, and links the other controls to registration,
 * password recovery and WeChat authorization. initListener asks the fragment component to inject
 * this fragment, which supplies the presenter used by the login click.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.base.BaseView;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.ForgetPwdWithoutPhoneActivity;
import com.obmelor.juwan.ui.login.register.RegisterActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 帐号密码登录
 */
public class PwdLoginFragment extends BaseMvpFragment<PwdLoginPresenter> implements BaseView {

    /**
     * These views are assigned by PwdLoginFragment_ViewBinding and reset to null when it unbinds.
     */
    @BindView(R.id.et_phone_2)
    public EditText etPhone2;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.btn_login_2)
    public AppCompatButton btnLogin2;
    @BindView(R.id.tv_forget_psw)
    public TextView tvForgetPsw;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.btn_weixin)
    public AppCompatImageButton btn_weixin;



    public static PwdLoginFragment newInstance() {
        // An empty Bundle is still set, so getArguments returns a non-null value for this
        // fragment.
        Bundle args = new Bundle();
        PwdLoginFragment fragment = new PwdLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    public void initView() {
        btnLogin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure: empty phone, simple mobile
                // format, empty password, then length. For example a valid phone with a
                // 21-character password is rejected at the length check and login is never called.
                if (TextUtils.isEmpty(etPhone2.getText().toString())) {
                    showToastMessage("手机号码不能为空哦!");
                    return;
                }
                if (!RegexUtils.isMobileSimple(etPhone2.getText().toString())) {
                    showToastMessage("手机号码格式不正确哦！");
                    return;
                }
                if(TextUtils.isEmpty(etPassword.getText().toString())){
                    showSnackMessage("密码不能为空哦");
                    return;
                }
                // Passwords of up to 20 characters pass; the limit counts Java chars.
                if(etPassword.getText().toString().length()>20){
                    showSnackMessage("密码不能超过20个字符哦");
                    return;
                }
                presenter.login(etPhone2.getText().toString(),etPassword.getText().toString());


            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start(getContext());
            }
        });

        tvForgetPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdWithoutPhoneActivity.start(getContext());
            }
        });

        btn_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI wxApi = App.getInstance().getWxApi();
                // Authorization needs both a configured API object and the installed app;
                // otherwise only a toast is shown.
                if (wxApi != null && wxApi.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo requests the user's basic profile; the authorization
                    // response is not handled in this fragment.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                } else {
                    showToastMessage("您尚未安装微信");
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The presenter is injected here, so it stays null until initListener has run; the login
        // click relies on this having happened first.
        App.getInstance().createFragmentComponent().injectPwdLoginFragment(this);
    }
}
