/*
 * Fills each invitation row by first asking DataHelper whether the invite's id was cleared;
 * cleared rows are hidden. Other rows reset the avatar, date, name, text and both button cards,
 * then a switch on status fills them for the sender or the receiver side. Button clicks go to the
 * InviteCallback given at construction. Avatar clicks open InformationActivity for the other
 * party: tUserId when the current user invited, fUserId otherwise.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.response.GetAllInviteResult;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.notice.InviteCallback;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Renders one invitation row. Text and buttons depend on whether the current user sent the invite
 * (isInviter) and on item.status. From the texts, 0 is pending, 1 accepted, 2 not accepted and 4
 * cancelled after three days. Status 3 and unknown values show no text and no buttons.
 */
public class InviteMessageAdapter extends BaseQuickAdapter<GetAllInviteResult, BaseViewHolder> {
    /**
     * May be null; every button click checks it, so with no callback the buttons show but do
     * nothing.
     */
    public InviteCallback callback;
    /**
     * Kept apart from the base class's mContext, and used for Glide loads and colour lookups.
     */
    public Context context;

    public InviteMessageAdapter(Context context, @Nullable List<GetAllInviteResult> data, InviteCallback callback) {
        super(R.layout.item_message_my_invite, data);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, final GetAllInviteResult item) {
        // The check runs on every bind, so a row cleared later hides itself the next time it is
        // bound.
        if (!DataHelper.isMessageCleared(true, mContext, item.inviteId)) {
            // A recycled holder may come from a cleared row, so the row is shown again first.
            helper.setGone(R.id.layout_invite, true);
            if (!TextUtils.isEmpty(item.headImage)) {
                GlideUtils.loadImageToHolder(context, item.headImage, helper, R.id.iv_ava);
            } else {
                // Cancels the request the recycled holder may have started for its earlier row.
                Glide.with(context).clear((View) helper.getView(R.id.iv_ava));
                helper.setImageResource(R.id.iv_ava, R.mipmap.black);
            }
            // inviteCreated is in seconds; multiplying by 1000L makes the product a long. For
            // example, 1700000000 s × 1000 exceeds the int range. The result is shown as month and
            // day, such as "03-15".
            helper.setText(R.id.tv_date, "" + TimeUtils.millis2String(item.inviteCreated * 1000L, new SimpleDateFormat("MM-dd")));
            helper.setText(R.id.tv_name, item.nickname + "");
            String productText = item.productText;
            // Cleared here so that status 3 and unknown values keep nothing of the holder's last row.
            helper.setText(R.id.tv_text, "");
            // Both cards start hidden, so each status case only needs to reveal the card it uses.
            helper.setGone(R.id.layout_card_view_left, false);
            helper.setGone(R.id.layout_card_view_right, false);
            if (item.isInviter) {
                // The listener is set again on every bind, so a recycled holder never opens the
                // user of its earlier row.
                helper.setOnClickListener(R.id.iv_ava, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InformationActivity.startWithPersonId(mContext, item.tUserId);
                    }
                });
                switch (item.status) {
                    case 0:
                        helper.setText(R.id.tv_text, "你已邀请" + item.nickname + "一起玩" + productText + "，对方接受后可互发消息");
                        helper.setGone(R.id.layout_card_view_left, false);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    case 1:
                        helper.setText(R.id.tv_text, item.nickname + "接受了你的邀请，现在可以开始聊天了。");
                        // setVisible(true) undoes the GONE set in the reset above.
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "开始聊天");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_FF6934));
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    // Passes both user ids and the isInviter flag, so the callback
                                    // can tell which side opens the chat.
                                    callback.showInviteNotice(item.fUserId, item.tUserId, item.isInviter, item);
                                }
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);

                        break;
                    case 2:
                        // Reads the current user's stored data on each bind, and expects
                        // getUserData() and its baseInfo to be present. Gender 0 gets the text
                        // without the coin-refund sentence.
                        if (UserDataManger.getInstance().getUserData().baseInfo.gender == 0) {
                            helper.setText(R.id.tv_text, item.nickname + "没有接受你的邀请");
                        } else {
                            helper.setText(R.id.tv_text, item.nickname + "没有接受你的邀请，系统已自动取消并返还金币给你。");
                        }
                        helper.setGone(R.id.layout_card_view_left, false);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    // Leaves the empty text and the two hidden cards from the reset.
                    case 3:
                        break;
                    case 4:
                        if (UserDataManger.getInstance().getUserData().baseInfo.gender == 0) {
                            helper.setText(R.id.tv_text, item.nickname + "三天内没有接受你的邀请，系统已自动取消。");
                        } else {
                            helper.setText(R.id.tv_text, item.nickname + "三天内没有接受你的邀请，系统已自动取消并返还金币给你。");
                        }
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "已取消");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        // The greyed "cancelled" button still reports a click, passing productId
                        // to confirmInvite.
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.confirmInvite(item.fUserId, item.tUserId, item.inviteId, item.productId, item);
                                }
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);

                        break;
                    default:
                        break;
                }
            } else {
                // The receiver side links the avatar to the sender, fUserId.
                helper.setOnClickListener(R.id.iv_ava, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InformationActivity.startWithPersonId(mContext, item.fUserId);
                    }
                });
                switch (item.status) {
                    case 0:
                        helper.setText(R.id.tv_text, item.nickname + "邀请你一起玩" + productText);
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "接受");
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    // indexOf runs at click time, so the index is the item's
                                    // current place in mData (its first equal element), not its
                                    // place when bound. It is -1 if the item is no longer in the
                                    // list.
                                    callback.agreeInvite(item.fUserId, item.tUserId, item.inviteId, mData.indexOf(item), item);
                                }
                            }
                        });
                        helper.setVisible(R.id.layout_card_view_right, true);
                        helper.setText(R.id.btn_right, "拒绝");
                        // Both button colours are set here, because a recycled holder may carry
                        // the grey colour from another status.
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_FF6934));
                        helper.setBackgroundColor(R.id.btn_right, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        helper.setOnClickListener(R.id.btn_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.refuseInvite(item.fUserId, item.tUserId, item.inviteId, mData.indexOf(item), item);
                                }
                            }
                        });
                        break;
                    case 1:
                        helper.setText(R.id.tv_text, "您已接受" + item.nickname + "的邀请，现在可以开始聊天了。");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "开始聊天");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_FF6934));
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.showInviteNotice(item.fUserId, item.tUserId, item.isInviter, item);
                                }
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    case 2:
                        helper.setText(R.id.tv_text, item.nickname + "邀请你一起玩" + productText);
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "已拒绝");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        // Removes any listener a recycled holder kept, such as an accept handler
                        // from a pending row.
                        helper.setOnClickListener(R.id.btn_left, null);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    case 3:
                        break;
                    case 4:
                        helper.setText(R.id.tv_text, "您三天内未接受" + item.nickname + "的邀请，系统已自动取消");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "已取消");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.confirmInvite(item.fUserId, item.tUserId, item.inviteId, item.productId, item);
                                }
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    default:
                        break;
                }

            }
        } else {
            // Cleared invites stay in the data and keep their position; only layout_invite is
            // hidden.
            helper.setGone(R.id.layout_invite, false);
        }
    }
}
