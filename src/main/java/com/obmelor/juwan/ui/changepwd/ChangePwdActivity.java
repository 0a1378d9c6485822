/*
 * Lets the user change the password. initView finds the views, sets the status bar and toolbar,
 * and wires the confirm button. On a tap it checks the three fields in order and stops at the
 * first failure; only when all pass does it hand the old and new passwords to the presenter, which
 * initListener injects from App's activity component.
 */
package com.obmelor.juwan.ui.changepwd;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.changepwd.presenter.ChangePwdPresenter;

/**
 * 修改密码：原密码和新密码
 */
public class ChangePwdActivity extends BaseActivity implements IBaseMvpActivity<ChangePwdPresenter> {

    /**
     * Filled by injection in initListener, not in initView.
     */
    public ChangePwdPresenter presenter;

    public AppBarLayout appbarlayout;
    public EditText etOldPwd;
    public EditText etPwd;
    public EditText etPwdConfirm;
    public AppCompatButton btnConfirm;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        appbarlayout = findViewById(R.id.appbarlayout);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etPwd = findViewById(R.id.et_pwd);
        etPwdConfirm = findViewById(R.id.et_pwd_confirm);
        btnConfirm = findViewById(R.id.btn_confirm);
        SetStatusBarColor(R.color.white);
        setupToolbar(appbarlayout, "修改密码");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old password is only checked for being non-empty here.
                if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
                    showSnackMessage("原密码不能为空哦");
                    return;
                }
                // Needs 6 to 14 ASCII letters or digits, not all digits and not all letters:
                // "abc123" passes, while "123456", "abcdef" and "ab_123" fail.
                if (!etPwd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,14}")) {
                    showToastMessage("密码长度6-14位，由字母加数字组成");
                    return;
                }
                // Checked only after the format check, so the format message always comes first.
                if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())) {
                    showToastMessage("两次输入的密码不相同");
                    return;
                }
                // The confirm field is not sent; it served only for the match check above.
                presenter.updatePassword(etOldPwd.getText().toString(), etPwd.getText().toString());
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public ChangePwdPresenter getPresenter() {
        return presenter;
    }
}
