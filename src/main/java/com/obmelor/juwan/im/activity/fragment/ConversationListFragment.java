/*
 * Shows the IM conversations in a list and keeps it current. initView builds the adapter, attaches
 * it and loads once. After that, onResume and a createConversation event both lead back to
 * refreshConversations, which replaces the list with the IM's current one and posts the total
 * unread count on EventBus. The fragment is also an IM event receiver, so it hears login-state
 * changes and shows the kick-out dialog when the session is ended.
 */
package com.obmelor.juwan.im.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseFragment;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.im.entity.Event;
import com.obmelor.juwan.im.entity.EventType;
import com.obmelor.juwan.utils.IMUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 会话列表: the IM conversations with their last message and unread count; a tap opens the chat.
 * Each refresh hands the total unread count to MainActivity's message badge (event code 3).
 */
public class ConversationListFragment extends BaseFragment {

    /**
     * Set by ConversationListFragment_ViewBinding.
     */
    public RecyclerView rvConversations;
    /**
     * Null until initView runs; onResume and the event handler check it so they never refresh a
     * list that does not exist yet.
     */
    public BaseQuickAdapter<Conversation, BaseViewHolder> adapter;

    public static ConversationListFragment newInstance() {
        Bundle args = new Bundle();
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void initListener() {
        // BaseFragment.onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_conversation) {
            @Override
            protected void convert(BaseViewHolder helper, Conversation item) {
                // A conversation with no messages yet has no latest message and shows an empty
                // last-message line.
                Message latest = item.getLatestMessage();
                int unread = item.getUnReadMsgCnt();
                // setGone's second argument is visibility, so the badge shows only when unread is
                // above zero: 3 unread shows "3", 0 hides it. addOnClickListener routes taps on
                // the row layout to the child-click listener below.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_last_message, latest == null ? "" : ((TextContent) latest.getContent()).getText())
                        .setText(R.id.tv_unread, String.valueOf(unread))
                        .setGone(R.id.tv_unread, unread > 0)
                        .addOnClickListener(R.id.layout_conversation);
            }
        };
        rvConversations.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches the adapter to the list, so each later setNewData redraws it.
        adapter.bindToRecyclerView(rvConversations);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position is the tapped row's adapter position; its conversation's target id is
                // the user the chat opens with.
                IMUtils.openSingleChat(getContext(), adapter.getItem(position).getTargetId());
            }
        });
        // Loading here means the unread count is also sent when the page is first shown.
        refreshConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a chat, its unread count is cleared.
        if (adapter != null) {
            refreshConversations();
        }
    }

    public void refreshConversations() {
        // The whole list is replaced on every call rather than patched, so order and counts always
        // follow what the IM returns.
        adapter.setNewData(JMessageClient.getConversationList());
        // Posted on every refresh even when nothing changed, so the count is re-sent each time.
        EventBus.getDefault().post(new MyMessageEvent(3, String.valueOf(JMessageClient.getAllUnReadMsgCount())));
    }

    /**
     * A conversation created by IMUtils.openSingleChat.
     */
    public void onEventMainThread(Event event) {
        // Other event types are ignored; the adapter check drops events that arrive before
        // initView.
        if (event.getType() == EventType.createConversation && adapter != null) {
            refreshConversations();
        }
    }

    /**
     * The IM session ended by another login: the kick-out dialog signs the user out.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Only the user_logout reason opens the dialog; once the fragment is detached getActivity
        // is null and the event is dropped.
        if (event.getReason() == LoginStateChangeEvent.Reason.user_logout && getActivity() != null) {
            IMUtils.showKickoutDialog(getActivity());
        }
    }
}
