/*
 * Shows the user's visitors in a list that supports pull-to-refresh and load-more, and lets a long
 * press clear the visit records. The injected VisitorPresenter does the network work. A refresh
 * asks it for the first page and a load-more asks for the next one. It answers through
 * showVisitors, and it also reads and finishes refreshLayout and replaces adapter data directly
 * through those public fields. The presenter must be injected in initListener before any refresh,
 * load-more or long-press callback fires, because each of them dereferences presenter.
 */
package com.obmelor.juwan.ui.visitor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.NoticeAdapter;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.response.GetVisitorResult;
import com.obmelor.juwan.ui.visitor.contract.VisitorContract;
import com.obmelor.juwan.ui.visitor.presenter.VisitorPresenter;

import java.util.List;

public class VisitorActivity extends BaseActivity implements IBaseMvpActivity<VisitorPresenter>, VisitorContract.View {
    public VisitorPresenter presenter;

    public NoticeAdapter adapter;
    public AppBarLayout appbarlayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VisitorActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "来访的人");

        adapter = new NoticeAdapter(this, null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The adapter starts with no data. The layout-id form of setEmptyView inflates the empty
        // view against the bound RecyclerView, so bindToRecyclerView has to run before it.
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(R.layout.view_empty);

        // false reloads from page 0 and replaces the list; true requests the presenter's next page
        // and appends it.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadVisitors(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadVisitors(true);
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                createVisitorDialog();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        // Fills presenter from the activity component.
        App.getInstance().getActivityComponent().inject(this);
    }

    public void showVisitors(List<GetVisitorResult> visitors) {
        // Chooses the update from the layout's current state. During load-more the page is
        // appended and the footer is closed. During a refresh the list is replaced and the header
        // is closed. When neither is running, as on the first load from onViewReady, the list is
        // only replaced.
        if (refreshLayout.isLoading()) {
            adapter.addData(visitors);
            refreshLayout.finishLoadmore(true);
        } else if (refreshLayout.isRefreshing()) {
            adapter.setNewData(visitors);
            refreshLayout.finishRefresh(true);
        } else {
            adapter.setNewData(visitors);
        }
    }

    /**
     * Builds and shows the clear-records dialog. Clear asks the presenter to delete the records
     * and then closes the dialog; cancel only closes it.
     */
    public final Dialog createVisitorDialog() {
        // 创建dialog
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        // 填充布局
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_see_visitor, null, false);
        // 获取控件
        TextView clear = view.findViewById(R.id.tv_delete_record);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // 清空浏览记录
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearVisitRecords();

                dialog.dismiss();
            }
        });
        // 取消操作
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 设置Content;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        // The MATCH_PARENT width combined with 100-pixel left and right padding on the decor view
        // leaves side margins; the window is centred vertically.
        window.getDecorView().setPadding(100, 0, 100, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

    @Override
    public VisitorPresenter getPresenter() {
        return presenter;
    }
}
