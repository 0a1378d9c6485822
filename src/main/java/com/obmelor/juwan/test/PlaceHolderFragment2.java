package com.obmelor.juwan.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseFragment;

/**
 * A placeholder page: an empty list, for tabs and pages that have no content of their own yet.
 */
public class PlaceHolderFragment2 extends BaseFragment {

    public RecyclerView rec;

    public static PlaceHolderFragment2 newInstance() {
        Bundle args = new Bundle();
        PlaceHolderFragment2 fragment = new PlaceHolderFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_place_holder;
    }

    @Override
    public void initView() {
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initListener() {

    }
}
