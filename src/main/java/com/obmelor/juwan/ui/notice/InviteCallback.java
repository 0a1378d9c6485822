package com.obmelor.juwan.ui.notice;

import com.obmelor.juwan.data.response.GetAllInviteResult;

/**
 * Actions of the buttons on an invite row (InviteMessageAdapter).
 */
public interface InviteCallback {

    /**
     * 开始聊天
     */
    void showInviteNotice(String fUserId, String tUserId, boolean isInviter, GetAllInviteResult item);

    /**
     * 已取消
     */
    void confirmInvite(String fUserId, String tUserId, String inviteId, String productId, GetAllInviteResult item);

    /**
     * 接受
     */
    void agreeInvite(String fUserId, String tUserId, String inviteId, int position, GetAllInviteResult item);

    /**
     * 拒绝
     */
    void refuseInvite(String fUserId, String tUserId, String inviteId, int position, GetAllInviteResult item);
}
