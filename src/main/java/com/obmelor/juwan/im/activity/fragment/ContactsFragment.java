/*
 * Lists the current user's JMessage friends. initView builds the adapter and loads the list, and
 * onResume loads it again. Each load asks ContactManager for the friends, saves a FriendEntry for
 * each one not stored yet, then replaces the adapter data. A tap on a row's layout_contact view
 * opens a single chat by user name.
 */
package com.obmelor.juwan.im.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseFragment;
import com.obmelor.juwan.im.database.FriendEntry;
import com.obmelor.juwan.im.utils.HandleResponseCode;
import com.obmelor.juwan.utils.IMUtils;

import java.util.List;

/**
 * 联系人: the IM friends; a tap opens the chat. Each friend gets a local FriendEntry row, which
 * IMUtils.openSingleChat keeps up to date.
 */
public class ContactsFragment extends BaseFragment {

    public RecyclerView rvContacts;
    public BaseQuickAdapter<UserInfo, BaseViewHolder> adapter;

    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static ContactsFragment newInstance() {
        Bundle args = new Bundle();
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_contact) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfo item) {
                // addOnClickListener routes taps on layout_contact to the child-click listener
                // below, not to an item-click listener.
                helper.setText(R.id.tv_name, item.getDisplayName())
                        .addOnClickListener(R.id.layout_contact);
            }
        };
        rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(rvContacts);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                IMUtils.openSingleChat(getContext(), adapter.getItem(position).getUserName());
            }
        });
        loadFriends();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A chat may have made a new friend.
        if (adapter != null) {
            loadFriends();
        }
    }

    public void loadFriends() {
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int status, String desc, List<UserInfo> list) {
                // The result can arrive after the fragment is detached, when getContext() is null;
                // the result is then dropped.
                if (adapter == null || getContext() == null) {
                    return;
                }
                if (status == 0) {
                    for (UserInfo userInfo : list) {
                        // Looked up by user name and app key together, so the same name under
                        // another app key gets its own row; existing rows are left unchanged here.
                        if (FriendEntry.getFriend(userInfo.getUserName(), userInfo.getAppKey()) == null) {
                            // A friend with no avatar file is saved with a null path.
                            String avatar = userInfo.getAvatarFile() == null ? null : userInfo.getAvatarFile().getAbsolutePath();
                            new FriendEntry(userInfo.getUserName(), userInfo.getAppKey(), avatar,
                                    userInfo.getDisplayName(), userInfo.getNotename(), userInfo.getNickname()).save();
                        }
                    }
                    adapter.setNewData(list);
                } else {
                    // A non-zero status goes to HandleResponseCode, and the list on screen stays
                    // as it was.
                    HandleResponseCode.onHandle(getContext(), status, false);
                }
            }
        });
    }
}
