/*
 * Shows a selectable list of industry names built from the presenter's job list, and hands the
 * chosen name and its 1-based position back to the caller as the activity result. The caller
 * passes a type and an initial 1-based position in the intent, and only type 0 fills the list. A
 * custom entry made in TradeCustomActivity is appended, selected and returned at once. position
 * holds the 0-based selection that the click handler, the custom-entry callback and returnResult
 * all share.
 */
package com.obmelor.juwan.ui.trade;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.TradeBean;
import com.obmelor.juwan.adapter.base.TradeAdapter;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.response.GetJobListResult;
import com.obmelor.juwan.ui.trade.contract.TradeContract;
import com.obmelor.juwan.ui.trade.presenter.TradePresenter;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;

import java.util.ArrayList;
import java.util.List;

public class TradeActivity extends BaseActivity implements IBaseMvpActivity<TradePresenter>, TradeContract.View {


    public TradePresenter presenter;

    public TradeAdapter adapter;
    public LinearLayoutManager layoutManager;

    public ImageView ivCancel;   // 取消
    public ImageView ivAdd;      // 添加
    public TextView tvTitle;         // 标题
    public RecyclerView rvTrade;     // 行业列表

    public String mTitle;        // 标题
    /**
     * Read from the "trade_type" extra with a default of -1; it is also the result code passed to
     * setResult.
     */
    public int mType;
    /**
     * 0-based index of the selected item, -1 for none; returnResult sends it plus one.
     */
    public int position = -1;
    /**
     * Stays null unless showJobList ran with a non-null response and type 0; the custom-entry
     * callback checks for this.
     */
    public List<TradeBean> mData;

    @Override
    public TradePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        showJobList(presenter.getJobList());
        // 取消
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 添加自定义
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转页面
                Intent intent = new Intent(TradeActivity.this, TradeCustomActivity.class);
                intent.putExtra("trade_title", mTitle);
                new EasyActivityOnResult(TradeActivity.this).startForResult(intent, 112, new EasyActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only result code 112, the one TradeCustomActivity sets on save, adds an
                        // entry.
                        if (resultCode == 112 && mData != null) {
                            TradeBean bean = new TradeBean(data.getStringExtra("trade_custom_name"), true);
                            mData.add(bean);
                            // 设置前一个为未选中
                            if (position >= 0 && position < mData.size()) {
                                mData.get(position).setSelected(false);
                            }
                            position = mData.size() - 1;

                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();

                            rvTrade.scrollToPosition(position);
                            returnResult(bean.getText());
                        }
                    }
                });

            }
        });

    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade;
    }

    // 将选中的内容返回
    public final void returnResult(String value) {
        Intent intent = new Intent();
        intent.putExtra("trade_name", value);
        // Converted back to 1-based, so no selection (-1) is sent as 0.
        intent.putExtra("trade_position", position + 1);
        // The result code is the request's type, not a fixed OK code.
        setResult(mType, intent);
    }

    public void showJobList(GetJobListResult response) {
        if (response == null)
            return;

        mType = getIntent().getIntExtra("trade_type", -1);
        // The incoming position is 1-based; 0 or a missing extra gives -1, meaning nothing is
        // preselected.
        position = getIntent().getIntExtra("trade_position", 0) - 1;
        int count = 0;

        if (mType == 0) {
            mTitle = "行业";
            count = response.hangeYe.size();
            mData = new ArrayList<>(count);
        }
        tvTitle.setText(mTitle);

        for (int i = 0; i < count; i++) {
            // Only the item that matches the incoming position starts selected.
            boolean selected = (i == position);
            TradeBean bean = null;
            if (mType == 0) {
                bean = new TradeBean(response.hangeYe.get(i).jobText, selected);
            }
            mData.add(bean);
        }

        adapter = new TradeAdapter(this, mData, rvTrade);
        layoutManager = new LinearLayoutManager(this);
        rvTrade.setLayoutManager(layoutManager);
        rvTrade.setAdapter(adapter);
        adapter.setOnItemClickListener(new TradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TradeAdapter.ViewHolder holder, int position) {
                if (TradeActivity.this.position == -1) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
                // Stored before returnResult is called, because returnResult reads this field for
                // trade_position.
                TradeActivity.this.position = position;
                returnResult(holder.titleText.getText().toString());
            }
        });
        rvTrade.scrollToPosition(position);
    }
}
