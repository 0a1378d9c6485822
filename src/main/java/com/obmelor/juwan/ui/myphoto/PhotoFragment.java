package com.obmelor.juwan.ui.myphoto;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.MyPhotoAdapter;
import com.obmelor.juwan.base.BaseFragment;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.widget.transferee.style.index.NumberIndexIndicator;
import com.obmelor.juwan.widget.transferee.style.progress.ProgressBarIndicator;
import com.obmelor.juwan.widget.transferee.transfer.TransferConfig;
import com.obmelor.juwan.widget.transferee.transfer.Transferee;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片列表
 * 优先使用intent传递过来的用户信息，没有则使用InformationActivity中的用户信息
 */
public class PhotoFragment extends BaseFragment {

    public RecyclerView recycler;
    public NestedScrollView layoutEmptyView;

    public MyPhotoAdapter adapter;
    public Transferee transferee;

    public static PhotoFragment newInstance() {
        Bundle args = new Bundle();
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        UserInfoModel userInfoModel = (UserInfoModel) getActivity().getIntent().getSerializableExtra("person_data");
        if (userInfoModel == null) {
            userInfoModel = ((InformationActivity) getActivity()).getUserInfo();
        }
        if (userInfoModel == null) {
            return;
        }

        final List<MediaInfoModel> photos = new ArrayList<>();
        if (userInfoModel.mediaInfo != null) {
            for (int i = 0; i < userInfoModel.mediaInfo.size(); i++) {
                if ("jpg".equals(userInfoModel.mediaInfo.get(i).mediaType)) {
                    photos.add(userInfoModel.mediaInfo.get(i));
                }
            }
        }

        if (photos.isEmpty()) {
            //为空要显示出来
            layoutEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        transferee = Transferee.getDefault(getContext());
        adapter = new MyPhotoAdapter(getContext(), photos);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<String> urls = new ArrayList<>();
                for (MediaInfoModel model : photos) {
                    urls.add(model.mediaUrl);
                }
                TransferConfig.Builder builder = TransferConfig.build();
                builder.setSourceImageList(urls);
                builder.setMissPlaceHolder(R.drawable.image_download_failed);
                builder.setErrorPlaceHolder(R.drawable.image_download_failed);
                builder.setProgressIndicator(new ProgressBarIndicator());
                builder.setIndexIndicator(new NumberIndexIndicator());
                builder.setJustLoadHitImage(true);
                TransferConfig config = builder.create();
                config.setNowThumbnailIndex(position);
                transferee.apply(config);
                transferee.show();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_recycler;
    }
}
