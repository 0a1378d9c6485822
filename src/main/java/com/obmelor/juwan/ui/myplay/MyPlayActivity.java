/*
 * Shows the signed-in user's play entries in a RecyclerView and lets the user delete one after
 * confirming in a dialog. The presenter is injected in initListener through the app's activity
 * component, and it later calls showPlayList or setEmptyViewVisible with the loaded result. A
 * delete starts in the adapter's onDelete callback, passes through the dialog to
 * presenter.deletePlay, and on success returns to removeItem, which shows the empty view once the
 * last row is gone.
 */
package com.obmelor.juwan.ui.myplay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.MyPlayAdapter;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.response.GetMyPlayListResult;
import com.obmelor.juwan.ui.myplay.contract.MyPlayContract;
import com.obmelor.juwan.ui.myplay.presenter.MyPlayPresenter;

import java.util.List;

public class MyPlayActivity extends BaseActivity implements IBaseMvpActivity<MyPlayPresenter>, MyPlayContract.View, MyPlayAdapter.DeleteCallBack {

    public MyPlayPresenter presenter;
    public AppBarLayout appbarlayout;
    public RecyclerView recycler;
    public NestedScrollView layoutEmptyView;


    public MyPlayAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyPlayActivity.class);
        context.startActivity(starter);
    }

    /**
     * Removes the row from the adapter's backing list, so position must be within that list or
     * List.remove throws; adapter must already exist, so showPlayList has to have run first. When
     * the list becomes empty, for example after deleting the only remaining entry, the empty view
     * is shown.
     */
    public void removeItem(int position) {
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            setEmptyViewVisible(true);
        }
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "我的约玩");
    }

    @Override
    public void initListener() {
        // The presenter field stays null until this inject call fills it, so nothing may use the
        // presenter before initListener has run.
        App.getInstance()
                .getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_play;
    }

    @Override
    public void onDelete(String id, int position) {
        // The request is sent only from the positive button. The negative button and the back key
        // close the dialog without a request, and taps outside it are ignored.
        Dialog confirmDialog = new android.support.v7.app.AlertDialog.Builder(mContext)
                .setMessage(
                        "确定删除吗")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deletePlay(id, position);
                            }
                        }
                )
                .setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .create();
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    /**
     * Each call replaces the adapter that removeItem works on. The activity is passed to the
     * adapter twice: as its context and as its delete callback.
     */
    public void showPlayList(List<GetMyPlayListResult> list) {
        adapter = new MyPlayAdapter(list, this, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }


    public void setEmptyViewVisible(boolean visible) {
        layoutEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyPlayPresenter getPresenter() {
        return presenter;
    }
}
