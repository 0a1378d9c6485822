/*
 * Shows one JMessage single conversation and sends text into it. initView reads the extras, sets
 * up the toolbar and adapter, and finds or creates the conversation. It then loads the messages,
 * resets the unread count and posts the new total. The send button builds a text message on that
 * conversation; on success it clears the input and reloads the whole list.
 */
package com.obmelor.juwan.im.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.im.utils.HandleResponseCode;

import org.greenrobot.eventbus.EventBus;

/**
 * Single chat with the user in the "targetId" extra ("conv_title" is the title, the app-key extra
 * the target's app key): the messages, a text input and send. Opening it clears the conversation's
 * unread count, and MainActivity's message badge follows (event code 3).
 */
public class ChatActivity extends BaseActivity implements IBaseActivity {

    public AppBarLayout appbarlayout;
    public RecyclerView rvMessages;
    public EditText etMessage;
    public Button btnSend;

    public String targetId;
    public String targetAppKey;
    public Conversation mConv;
    public BaseQuickAdapter<Message, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initListener() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendText();
            }
        });
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("conv_title");
        targetId = getIntent().getStringExtra("targetId");
        targetAppKey = getIntent().getStringExtra("YOUR_JMESSAGE_APP_KEY");
        // Falls back to targetId when conv_title is missing or empty.
        setupToolbar(appbarlayout, TextUtils.isEmpty(title) ? targetId : title);

        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                TextView tvContent = helper.getView(R.id.tv_content);
                // Every item is read as TextContent; sent messages align to the end, received ones
                // to the start.
                tvContent.setText(((TextContent) item.getContent()).getText());
                tvContent.setGravity(item.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START);
            }
        };
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvMessages);

        // IMUtils.openSingleChat creates the conversation after starting this screen, so it may not
        // exist yet.
        mConv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        showMessages();
        mConv.resetUnreadCount();
        // Posted after resetUnreadCount, so the total already excludes this conversation; the
        // count travels as the event's message string.
        EventBus.getDefault().post(new MyMessageEvent(3, String.valueOf(JMessageClient.getAllUnReadMsgCount())));
    }

    /**
     * Replaces the list with every stored message instead of appending, then scrolls to the newest
     * one; an empty conversation is not scrolled.
     */
    public void showMessages() {
        adapter.setNewData(mConv.getAllMessage());
        if (adapter.getItemCount() > 0) {
            rvMessages.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void sendText() {
        String text = etMessage.getText().toString();
        // Only blank input is rejected; the text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = mConv.createSendMessage(new TextContent(text));
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // 0 means success. The input is cleared only then, so a failed text stays for
                // another try.
                if (responseCode == 0) {
                    etMessage.setText("");
                    showMessages();
                } else {
                    HandleResponseCode.onHandle(ChatActivity.this, responseCode, false);
                }
            }
        });
        // The completion callback must already be set, because this call starts the send.
        JMessageClient.sendMessage(message);
    }
}
