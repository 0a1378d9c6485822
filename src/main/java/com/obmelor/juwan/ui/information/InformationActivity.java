/*
 * Shows one user's profile screen: a stretchy header image, a titled toolbar, four tabbed pages
 * and one action button. The screen starts with either a serialized UserInfoModel under
 * "person_data" or an id under "person_id". initView binds the model at once, or asks the injected
 * InformationPresenter to fetch it, and the presenter then calls bindUserInfo. bindUserInfo builds
 * the pager, wires the pull-to-stretch effect and decides the button: hidden for the presenter's
 * own user id, a chat shortcut for an IM friend, otherwise an invite dialog. The shared query and
 * gameSelected fields carry the dialog's choices into presenter.invite.
 */
package com.obmelor.juwan.ui.information;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.Adapter_Page;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.InvitePlayQuery;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.information.datum.DatumFragment;
import com.obmelor.juwan.ui.information.play.PlayFragment;
import com.obmelor.juwan.ui.myphoto.PhotoFragment;
import com.obmelor.juwan.ui.myvideo.VideoFragment;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.utils.GlideUtils;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.widget.FixAppBarLayoutBehavior;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;

import java.util.List;

public class InformationActivity extends BaseActivity implements IBaseMvpActivity<InformationPresenter>, InformationContract.View {

    /**
     * Request built up across the invite dialog: the game choice fills productId, the sign-up
     * click fills tUserId, and InformationPresenter.invite fills the remaining defaults.
     */
    public InvitePlayQuery query;
    public InformationPresenter presenter;
    public UserInfoModel data;
    public String id;
    /**
     * Last header offset divided by 8 with integer division, used as the header image's vertical
     * shift.
     */
    public int mOffset = 0; //视差偏移量
    public TextView tvInvite;
    public TabLayout tabs;
    public ViewPager viewPager;
    public AppBarLayout appbarlayout;
    public ImageView ivParallax;
    public AppBarLayout appbar;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout btn_invite;
    /**
     * Read from the local database on each tap of the game row, and used here only to choose which
     * picker path runs.
     */
    public List<GameModel> games;
    /**
     * Set when a game is picked through either picker path; sign-up shows a toast instead of
     * sending while it is false.
     */
    public boolean gameSelected;
    /**
     * The most recently built invite dialog; each tap on the invite button replaces it, and
     * dismissDialog closes it.
     */
    public Dialog dialog;

    /**
     * Carries only an id, so the profile must be fetched through the presenter before anything is
     * bound.
     */
    public static void startWithPersonId(Context context, String id) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("person_id", id);
        context.startActivity(intent);
    }

    /**
     * Carries a ready model, which initView binds without a network fetch.
     */
    public static void startWithUserInfo(Context context, UserInfoModel userInfoModel) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("person_data", userInfoModel);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initView() {
        SetStatusBarColor(R.color.white);
        query = new InvitePlayQuery();
        data = (UserInfoModel) getIntent().getExtras().getSerializable("person_data");
        id = getIntent().getStringExtra("person_id");
        // Both extras are read, and a present model wins over the id; with neither extra nothing
        // is bound and the screen stays empty.
        if (data != null) {
            bindUserInfo(data);
        } else if (!TextUtils.isEmpty(id)) {
            presenter.loadUserInfo(id);
        }
    }

    @Override
    public void initListener() {
        // presenter stays null until this injection runs, and initView dereferences it on the
        // id-only path.
        App.getInstance().getActivityComponent().inject(this);
    }

    public UserInfoModel getUserInfo() {
        return data;
    }

    public void openGoldShop() {
        GoldShopActivity.start(this);
    }

    /**
     * Does nothing when no dialog has been built yet; the presenter calls it after a successful
     * invite and when it redirects to the gold shop.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public InformationPresenter getPresenter() {
        return presenter;
    }

    /**
     * 初始化ViewPager数据及设置
     */
    public final void initViewPager() {
        //初始化各fragment
        Adapter_Page adapter = new Adapter_Page(getSupportFragmentManager());
        // Pages are added in tab order, and with four pages the offscreen limit of 4 below keeps
        // every page alive once created.
        adapter.addFragment(DatumFragment.newInstance(), "资料");
        adapter.addFragment(PhotoFragment.newInstance(), "照片");
        adapter.addFragment(VideoFragment.newInstance(), "视频");
        adapter.addFragment(PlayFragment.newInstance(), "约玩");
        //为viewPager绑定数据
        viewPager.setAdapter(adapter);
        //保存屏幕外的页面数量
        viewPager.setOffscreenPageLimit(4);
        //绑定ViewPager
        tabs.setupWithViewPager(viewPager);
        //设置Tab上的指示线的颜色
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainColor));
        //设置Tab上的文字的颜色,第一个参数为未选中时的颜色，第二个为选中时的颜色
        tabs.setTabTextColors(getResources().getColor(R.color.textNormal_C2C2C2), getResources().getColor(R.color.mainColor));

        viewPager.setCurrentItem(0);
        // Lets the header be dragged to four times its height, which widens the offset and percent
        // range the parallax callbacks receive.
        refreshLayout.setHeaderMaxDragRate(4.0f);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {


            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Example while pulling: offset 100 gives mOffset 12 and a shift of 13 px; percent
                // 0.5 scales the image 1.0625 wide and 1.1 tall.
                mOffset = offset / 8;
                ivParallax.setTranslationY(mOffset + 1);
                ivParallax.setScaleX(percent / 8 + 1);
                ivParallax.setScaleY(percent / 5 + 1);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Same mapping while the header springs back, except height also uses percent / 8,
                // so at percent 0.5 both scales are 1.0625.
                mOffset = offset / 8;
                ivParallax.setTranslationY(mOffset + 1);
                ivParallax.setScaleX(percent / 8 + 1);
                ivParallax.setScaleY(percent / 8 + 1);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                super.onRefresh(layout);
                // Nothing is reloaded; the refresh gesture only drives the stretch effect and is
                // closed after 50 ms.
                refreshLayout.finishRefresh(50);
            }
        });
    }


    /**
     * Stores the model, then sets the toolbar, header image, pages and action button; it runs from
     * initView or from the presenter after a fetch, and each call builds a new pager adapter.
     */
    public void bindUserInfo(final UserInfoModel data) {
        this.data = data;
        ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).setBehavior(new FixAppBarLayoutBehavior());
        // The toolbar title falls back to "个人" when the nickname is empty.
        setupToolbar(appbarlayout, TextUtils.isEmpty(data.baseInfo.nickname) ? "个人" : data.baseInfo.nickname);

        GlideUtils.loadImage(this, data.baseInfo.headImage, ivParallax);
        initViewPager();
        // A match between the shown user's id and the presenter's user id hides the button
        // entirely.
        if (data.baseInfo.id.equals(presenter.getUserId())) {
            btn_invite.setVisibility(View.GONE);
        } else {
            // Each tap inflates dialog_invite_game into a fresh dialog and stores it in the dialog
            // field so the presenter can close it.
            btn_invite.setOnClickListener(view -> {
                dialog = new Dialog(this, R.style.custom_dialog);
                RelativeLayout gameLayout;
                TextView tv_game_name;
                TextView tv_has_choose_game;
                final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_game, null, false);
                gameLayout = dialogView.findViewById(R.id.rv_game);
                tv_game_name = dialogView.findViewById(R.id.tv_game_name);
                tv_has_choose_game = dialogView.findViewById(R.id.tv_has_choose_game);
                Button btnSignUp = dialogView.findViewById(R.id.btn_sign_up);
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                gameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With games stored locally, the picker opens directly with no list extra;
                        // otherwise the presenter fetches the list first and passes it to the
                        // picker.
                        games = JWDatabase.getInstance(mContext).getGameDao().getAllGames();
                        if (games != null && games.size() > 0) {
                            Intent intent = new Intent(InformationActivity.this, SearchGameActivity.class);
                            intent.putExtra("single", true);
                            new EasyActivityOnResult(InformationActivity.this).startForResult(intent, 109, new EasyActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (data != null && data.hasExtra("select_game")) {
                                        // Only request code 109 with result code 1002 and a
                                        // "select_game" extra counts as a pick; any other result
                                        // leaves the dialog as it was.
                                        if (requestCode == 109 && resultCode == 1002) {
                                            GameModel game = (GameModel) data.getSerializableExtra("select_game");
                                            tv_game_name.setText(game.getName());
                                            tv_has_choose_game.setVisibility(View.INVISIBLE);
                                            query.productId = game.extendId;
                                            gameSelected = true;
                                        }
                                    }
                                }
                            });
                        } else {
                            presenter.selectGame(true, game -> {
                                tv_game_name.setText(game.getName());
                                tv_has_choose_game.setVisibility(View.INVISIBLE);
                                query.productId = game.extendId;
                                gameSelected = true;
                            });
                        }
                    }
                });
                btnSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!gameSelected) {
                            showToastMessage("请选择游戏");
                            return;
                        }
                        // The invite target is the user bound on this screen, taken from the model
                        // passed to bindUserInfo.
                        query.tUserId = data.baseInfo.id;
                        presenter.invite(query);
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(dialogView);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // Attributes are applied after show(); removing the decor padding and using
                // MATCH_PARENT width makes the dialog span the screen width, centered vertically.
                Window dialogWindow = dialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
            });
            // For an IM friend the button reads "发送消息" and its listener is replaced, so a tap
            // opens a single chat and the invite dialog above is never built.
            if (IMUtils.isFriend(data.baseInfo.id)) {
                btn_invite.setVisibility(View.VISIBLE);
                tvInvite.setText("发送消息");
                btn_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IMUtils.openSingleChat(InformationActivity.this, data.baseInfo.id);
                    }
                });
            }
        }
    }

}
