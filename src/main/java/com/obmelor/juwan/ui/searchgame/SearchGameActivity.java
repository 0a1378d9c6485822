/*
 * Runs a game-picking screen with a mobile-games tab and an online-games tab, both fed from one
 * shared selection list held by SelectGamesManger. On open, the user's saved interests seed that
 * list. Typing in the search box forwards each new keyword to both tab fragments, and switching
 * tabs makes both refresh their selected games. The save button asks for confirmation in a dialog,
 * then hands the shared list to the injected presenter to upload. Closing the screen empties the
 * shared list, so the next opening seeds it again.
 */
package com.obmelor.juwan.ui.searchgame;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.Adapter_Page;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.SelectGamesManger;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.InterestInfoModel;
import com.obmelor.juwan.ui.searchgame.mobilegames.MobileGamesFragment;
import com.obmelor.juwan.ui.searchgame.onlinegames.OnlineGamesFragment;
import com.obmelor.juwan.utils.DialogUtils;

import javax.inject.Inject;

public class SearchGameActivity extends BaseActivity implements IBaseMvpActivity<SearchGamePresenter>, SearchGameContract.View {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_save_game)
    public TextView tvSaveGame;

    /**
     * Created in initViewPager. filterGames and the page listener call into both, so they must
     * exist before any text change or tab switch, and the order of steps in initView keeps that
     * true.
     */
    private OnlineGamesFragment onlineGamesFragment;
    private MobileGamesFragment mobileGamesFragment;


    /**
     * Filled by the component call in initListener; getPresenter returns this field, so it is null
     * until that injection has run.
     */
    @Inject
    public SearchGamePresenter mPresenter;

    /**
     * Opens the screen without the "single" extra, so saved interests are seeded and the save
     * button is shown.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchGameActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_game;
    }

    @Override
    public void initView() {
        SetStatusBarColor(R.color.white);
        // Unless the "single" extra is true, the user's saved interests are copied into the shared
        // list so they start out selected. A screen recreated without finish() (e.g. on rotation)
        // finds its picks still in the list and keeps them, so entries do not repeat.
        if(!getIntent().getBooleanExtra("single", false) && UserDataManger.getInstance().getUserData().interestInfo != null
                && SelectGamesManger.getInstance().gameModels.isEmpty()){
            // Each saved interest becomes a GameModel: interText is copied into name, while
            // extendId, interUrl and interType keep their names.
            for (int i = 0; i < UserDataManger.getInstance().getUserData().interestInfo.size(); i++) {
                InterestInfoModel interestInfoModel = UserDataManger.getInstance().getUserData().interestInfo.get(i);
                GameModel gameModel = new GameModel();
                gameModel.extendId = interestInfoModel.extendId;
                gameModel.name = interestInfoModel.interText;
                gameModel.interUrl = interestInfoModel.interUrl;
                gameModel.interType = interestInfoModel.interType;
                SelectGamesManger.getInstance().gameModels.add(gameModel);
            }
        }

        initViewPager();
        // With "single" set to true the save button is hidden, matching the skipped seeding above.
        tvSaveGame.setVisibility(getIntent().getBooleanExtra("single", false) ? View.GONE:View.VISIBLE);
        tvSaveGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = null;
                // An empty shared list only shows a toast, and no dialog is built.
                if (SelectGamesManger.getInstance().gameModels != null && SelectGamesManger.getInstance().gameModels.isEmpty()) {
                    showToastMessage("请先选择要保存的游戏");
                } else {
                    dialog = new Dialog(SearchGameActivity.this, R.style.custom_dialog);
                    View view = LayoutInflater.from(SearchGameActivity.this).inflate(R.layout.dialog_save_game, null);
                    // The lambda needs an effectively final copy because dialog is reassigned
                    // after starting as null.
                    Dialog finalDialog = dialog;
                    view.findViewById(R.id.tv_save).setOnClickListener(saveView -> {
                        // The shared list itself is passed, not a copy, and the presenter still
                        // refuses an empty one.
                        getPresenter().saveGames(SelectGamesManger.getInstance().gameModels);
                        finalDialog.dismiss();
                    });
                    view.findViewById(R.id.tv_cancel).setOnClickListener(cancelView -> {
                        finalDialog.dismiss();
                    });
                    DialogUtils.showDialog(dialog, view);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();

                // Every edit, including clearing the box to an empty string, reaches both
                // fragments.
                filterGames(keyword);

            }
        });
    }




    /**
     * 刷新页面控件及数据
     */
    private void filterGames(String keyword) {
        // Both tabs are filtered whichever one is showing, so switching tabs shows results for the
        // same keyword.
        mobileGamesFragment.filterGames(keyword);
        onlineGamesFragment.filterGames(keyword);
    }



    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing after super.finish leaves the singleton list empty. Otherwise old picks would
        // carry into the next opening, and the isEmpty check in initView would skip seeding.
        SelectGamesManger.getInstance().gameModels.clear();
    }

    /**
     * 初始化ViewPager选项
     */
    private void initViewPager() {
        Adapter_Page pageAdapter = new Adapter_Page(getSupportFragmentManager());
        onlineGamesFragment = OnlineGamesFragment.newInstance();
        mobileGamesFragment = MobileGamesFragment.newInstance();
        // Insertion order sets the tabs: mobile games at index 0 and online games at index 1, and
        // setCurrentItem(0) below opens on the mobile tab.
        pageAdapter.addFragment(mobileGamesFragment, "手游");
        pageAdapter.addFragment(onlineGamesFragment, "网游");
        // ViewPager raises a limit below 1 to 1, so with two pages both fragments stay created.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_FF6934));
        tabLayout.setTabTextColors(getResources().getColor(R.color.textNormal_C2C2C2), getResources().getColor(R.color.color_FF6934));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both fragments are refreshed, not just the page now selected.
                mobileGamesFragment.refreshSelectedGames();
                onlineGamesFragment.refreshSelectedGames();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public SearchGamePresenter getPresenter() {
        return mPresenter;
    }
}
