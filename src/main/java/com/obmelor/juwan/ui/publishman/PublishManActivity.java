/*
 * Screen for publishing a play request. The user picks one game through SearchGameActivity, may
 * type remarks, and submits. The chosen game's extendId and the remarks are collected into a
 * single SendPlayQuery that lives as long as the activity, and the presenter fills the remaining
 * fields and sends it. The hasGame flag blocks submitting until a game result has set productId.
 * The presenter is injected in initListener, so that must have run before submit is tapped.
 */
package com.obmelor.juwan.ui.publishman;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.request.SendPlayQuery;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PublishManActivity extends BaseActivity implements IBaseMvpActivity<PublishManPresenter>, PublishManContract.View {

    @BindView(R.id.appbarlayout)
    public AppBarLayout appbarlayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_game)
    public RelativeLayout rvGame;
    @BindView(R.id.edit_remarks)
    public EditText editRemarks;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_has_choose_game)
    public TextView tvHasChooseGame;
    public List<String> selectedList = new ArrayList<>();
    @BindView(R.id.tv_count)
    public TextView tvCount;

    /**
     * Starts the screen with no extras; all of its state is built in initView.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PublishManActivity.class);
        context.startActivity(starter);
    }

    @Inject
    public PublishManPresenter presenter;
    /**
     * Becomes true only when a valid game result arrives and is never reset, so a later cancelled
     * pick keeps the earlier game.
     */
    public boolean hasGame;
    /**
     * Created once in initView and reused for every submit, so fields set by an earlier submit
     * stay in place.
     */
    public SendPlayQuery query;

    @Override
    public void initListener() {
        // Fills presenter through the app's activity component.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        SetStatusBarColor(R.color.white);
        setupToolbar(appbarlayout, "发布约玩");
        query = new SendPlayQuery();
        rvGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishManActivity.this, SearchGameActivity.class);
                // The extra single=true is sent to SearchGameActivity; the callback reads back one
                // select_game extra.
                intent.putExtra("single", true);
                // Request code 108 is checked again in the callback together with result code
                // 1002. Results with other codes are ignored.
                new EasyActivityOnResult(PublishManActivity.this).startForResult(intent, 108, new EasyActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // A result can arrive with no Intent. Returning here keeps any earlier
                        // choice and its productId.
                        if (data == null) {
                            return;
                        }
                        if (data.hasExtra("select_game") && requestCode == 108 && resultCode == 1002) {
                            // The extra is cast to GameModel. The name shown comes from getName,
                            // while the id that is sent comes from extendId.
                            GameModel gameModel = (GameModel) data.getSerializableExtra("select_game");
                            tvGameName.setText(gameModel.getName());
                            tvHasChooseGame.setVisibility(View.GONE);
                            query.productId = gameModel.extendId;
                            hasGame = true;
                        }
                    }
                });
            }
        });
        editRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String remarks = editRemarks.getText().toString();
                // Shows the current character count; for example, remarks "abc" show 3. No length
                // limit is enforced here.
                tvCount.setText(remarks.length() + "");
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasGame) {
                    showToastMessage("请先选择游戏");
                    return;
                }
                // Empty remarks leave playText unchanged instead of clearing it.
                if (!TextUtils.isEmpty(editRemarks.getText().toString())) {
                    query.playText = editRemarks.getText().toString();
                }
                // On success the presenter shows a toast and finishes this activity.
                presenter.publishPlay(query);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public PublishManPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_man;
    }
}
