/*
 * Renders each sign-up record as a message row whose text and buttons are chosen by two things:
 * whether the current user is the signer (isSigner) and the record's sStatus. Rows whose signId
 * DataHelper reports as cleared are collapsed instead. Each bind first resets the text and both
 * button areas, then the matching status case fills them in. Button clicks are handed to the
 * SignCallback given at construction, with both user ids, the item and, for some actions, signId
 * and the item's current index in mData. Avatar clicks open InformationActivity for the other
 * user's id, which is sTUserId or sUserId depending on the role.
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
import com.obmelor.juwan.data.response.GetUserAllSignResult;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.notice.SignCallback;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

//我的邀约集合
public class SignMessageAdapter extends BaseQuickAdapter<GetUserAllSignResult, BaseViewHolder> {

    /**
     * Context used for Glide loads and color lookups; the profile launch and the cleared check use
     * the base adapter's mContext instead.
     */
    public Context context;
    /**
     * Receives every button action; the signer-side actions check it for null, so it may be null
     * there.
     */
    public SignCallback callback;

    /**
     * Every row uses the single layout item_message_my_invite, so both roles and all statuses
     * share the same views.
     */
    public SignMessageAdapter(Context context, @Nullable List<GetUserAllSignResult> data, SignCallback callback) {
        super(R.layout.item_message_my_invite, data);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, GetUserAllSignResult item) {
        // Registered on every bind, including for collapsed rows, so the adapter's child
        // long-click listener receives presses on layout_invite.
        helper.addOnLongClickListener(R.id.layout_invite);
        // The false flag and signId are passed to DataHelper to ask whether this message was
        // cleared; a cleared row is collapsed but still occupies an adapter position.
        if (DataHelper.isMessageCleared(false, mContext, item.signId)) {
            helper.setGone(R.id.layout_invite, false);
        } else {
            // A recycled holder may come from a cleared row, so the row is shown again first.
            helper.setGone(R.id.layout_invite, true);
            if (!TextUtils.isEmpty(item.headImage)) {
                GlideUtils.loadImageToHolder(context, item.headImage, helper, R.id.iv_ava);
            } else {
                // Cancels the request the recycled holder may have started for its earlier row.
                Glide.with(context).clear((View) helper.getView(R.id.iv_ava));
                helper.setImageResource(R.id.iv_ava, R.mipmap.black);
            }
            // signCreated is treated as seconds and scaled to milliseconds before formatting as
            // month-day. The long literal keeps the product in long arithmetic, so a value such as
            // 1,600,000,000 becomes 1,600,000,000,000 ms instead of overflowing int.
            helper.setText(R.id.tv_date, "" + TimeUtils.millis2String(item.signCreated * 1000L, new SimpleDateFormat("MM-dd")));
            helper.setText(R.id.tv_name, "" + item.nickname);

            // Cleared here so that status 3 and unlisted values keep nothing of the holder's last row.
            helper.setText(R.id.tv_text, "");
            helper.setGone(R.id.layout_card_view_left, false);
            helper.setGone(R.id.layout_card_view_right, false);

            // The current user signed up to someone else's post, so the avatar opens the profile
            // for sTUserId.
            if (item.isSigner) {
                helper.setOnClickListener(R.id.iv_ava, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InformationActivity.startWithPersonId(mContext, item.sTUserId);
                    }
                });
                // 作为报名人的状态
                switch (item.sStatus) {
                    case 0:
                        helper.setText(R.id.tv_text, "你已报名" + item.nickname + "发布的约玩，对方接受后可互发消息");
                        helper.setGone(R.id.layout_card_view_left, false);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    // Accepted: one orange "start chat" button, which calls showSignNotice with
                    // the role flag fixed to true for this branch.
                    case 1:
                        helper.setText(R.id.tv_text, item.nickname + "接受了你的报名，现在可以开始聊天了。");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "开始聊天");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_FF6934));
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callback) {
                                    callback.showSignNotice(item.sUserId, item.sTUserId, true, item);
                                }
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    case 2:
                        // Reads the logged-in user's gender on every bind; gender 0 gets the text
                        // without the coin-refund clause, and any other value gets the refund
                        // wording.
                        if (UserDataManger.getInstance().getUserData().baseInfo.gender == 0) {
                            helper.setText(R.id.tv_text, item.nickname + "没有接受你的报名。");
                        } else {
                            helper.setText(R.id.tv_text, item.nickname + "没有接受你的报名，系统已返还金币给你。");
                        }
                        helper.setGone(R.id.layout_card_view_left, false);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    // Status 3 and any unlisted status show no text and no buttons.
                    case 3:
                        break;
                    // Expired after three days: the gray "cancelled" button still has a listener,
                    // which calls confirmSign with the signId.
                    case 4:
                        if (UserDataManger.getInstance().getUserData().baseInfo.gender == 0) {
                            helper.setText(R.id.tv_text, item.nickname + "三天内未接受你的报名，系统已自动取消。");
                        } else {
                            helper.setText(R.id.tv_text, item.nickname + "三天内未接受你的报名，系统已自动取消并返还金币给你。");
                        }
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "已取消");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_B1B1B1));

                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callback) {
                                    callback.confirmSign(item.sUserId, item.sTUserId, item.signId, item);
                                }
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                }
            } else {
                // The current user published the post, so the avatar opens the signer's profile,
                // sUserId.
                helper.setOnClickListener(R.id.iv_ava, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InformationActivity.startWithPersonId(mContext, item.sUserId);
                    }
                });
                // 作为约玩发布人的状态
                switch (item.sStatus) {
                    // Pending request: the only case with two buttons, orange accept on the left
                    // and gray refuse on the right.
                    case 0:
                        helper.setText(R.id.tv_text, item.nickname + "报名了你发布的约玩。");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "接受");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_FF6934));
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callback) {
                                    // The index is computed with indexOf when the button is
                                    // clicked, not when the row is bound, so it follows later
                                    // insertions and removals. It returns the first equal element,
                                    // or -1 if the item has left mData.
                                    callback.agreeSign(item.sUserId, item.sTUserId, item.signId, mData.indexOf(item), item);
                                }
                            }
                        });
                        helper.setVisible(R.id.layout_card_view_right, true);
                        helper.setText(R.id.btn_right, "拒绝");
                        helper.setBackgroundColor(R.id.btn_right, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        helper.setOnClickListener(R.id.btn_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callback.refuseSign(item.sUserId, item.sTUserId, item.signId, mData.indexOf(item), item);
                            }
                        });
                        break;
                    case 1:
                        helper.setText(R.id.tv_text, "您已接受" + item.nickname + "的报名，现在可以开始聊天了。");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "开始聊天");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_FF6934));
                        helper.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Passes item.isSigner, which is always false in this branch, so
                                // the callback gets the publisher role.
                                callback.showSignNotice(item.sUserId, item.sTUserId, item.isSigner, item);
                            }
                        });
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    case 2:
                        helper.setText(R.id.tv_text, item.nickname + "报名了你发布的约玩。");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "已拒绝");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        // Clears the listener a recycled holder may still carry from an accept or
                        // chat button, so this gray "refused" button does nothing.
                        helper.setOnClickListener(R.id.btn_left, null);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                    // Like status 3 on the signer side, this leaves the row with the empty text
                    // and hidden buttons set before the switch.
                    case 3:
                        break;
                    case 4:
                        helper.setText(R.id.tv_text, "您三天内未接受" + item.nickname + "的报名，系统已自动取消");
                        helper.setVisible(R.id.layout_card_view_left, true);
                        helper.setText(R.id.btn_left, "已取消");
                        helper.setBackgroundColor(R.id.btn_left, ContextCompat.getColor(context, R.color.color_B1B1B1));
                        // Same reset as status 2, so the gray "cancelled" button is inert for the
                        // publisher.
                        helper.setOnClickListener(R.id.btn_left, null);
                        helper.setGone(R.id.layout_card_view_right, false);
                        break;
                }


            }
        }
    }
}
