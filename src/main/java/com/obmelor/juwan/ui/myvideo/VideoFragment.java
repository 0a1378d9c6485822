/*
 * Shows one user's mp4 videos inside a host activity and opens a tapped video in SimplePlayer. The
 * user comes from the host intent's person_data extra; if that is absent, it comes from the host,
 * which must then be an InformationActivity. All loading happens in initView, which needs the view
 * fields already bound. initListener does nothing.
 */
package com.obmelor.juwan.ui.myvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.VideoAdapter;
import com.obmelor.juwan.base.BaseFragment;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;
import com.obmelor.juwan.widget.video.SimplePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 * 优先使用intent传递过来的用户信息，没有则使用InformationActivity中的用户信息
 */
public class VideoFragment extends BaseFragment {


    public RecyclerView recycler;
    public NestedScrollView layoutEmptyView;


    public VideoAdapter adapter;
    public LinearLayoutManager layoutManager;

    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // getActivity() must be non-null here. The extra is read from the host's launch intent,
        // not from this fragment's arguments, which newInstance leaves empty.
        UserInfoModel userInfoModel = (UserInfoModel) getActivity().getIntent().getSerializableExtra("person_data");

        if (userInfoModel == null) {
            // This cast throws ClassCastException unless the host is an InformationActivity.
            userInfoModel = ((InformationActivity) getActivity()).getUserInfo();
        }
        // With no user from either source, the method returns without showing either the list or
        // the empty view.
        if (userInfoModel == null) {
            return;
        }

        // A missing or empty media list shows the empty view before any filtering.
        if (userInfoModel.mediaInfo == null || userInfoModel.mediaInfo.isEmpty()) {
            layoutEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        List<MediaInfoModel> videos = new ArrayList<>();

        for (int i = 0; i < userInfoModel.mediaInfo.size(); i++) {
            if (userInfoModel.mediaInfo.get(i).mediaType.equals("mp4")) {
                videos.add(userInfoModel.mediaInfo.get(i));
            }
        }

        // A media list holding only non-mp4 entries also ends here, e.g. two jpg entries leave
        // videos empty.
        if (videos.isEmpty()) {
            //为空要显示出来
            layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new VideoAdapter(getContext(), videos);
            layoutManager = new LinearLayoutManager(getContext());
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);

            adapter.setItemClickListener(new VideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MediaInfoModel model) {
                    Intent i = new Intent(getContext(), SimplePlayer.class);
                    i.putExtra("video_video", model);
                    i.putExtra("can_delete", true);
                    // The player's result is ignored here, so this list does not change when the
                    // player closes.
                    new EasyActivityOnResult(VideoFragment.this)
                            .startForResult(i, 1011, new EasyActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                                }
                            });
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_recycler;
    }
}
