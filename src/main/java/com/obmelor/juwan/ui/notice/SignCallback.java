package com.obmelor.juwan.ui.notice;

import com.obmelor.juwan.data.response.GetUserAllSignResult;

/**
 * Actions of the buttons on a sign-up row (SignMessageAdapter).
 */
public interface SignCallback {

    /**
     * 开始聊天
     */
    void showSignNotice(String sUserId, String sTUserId, boolean isSigner, GetUserAllSignResult item);

    /**
     * 已取消
     */
    void confirmSign(String sUserId, String sTUserId, String signId, GetUserAllSignResult item);

    /**
     * 接受
     */
    void agreeSign(String sUserId, String sTUserId, String signId, int position, GetUserAllSignResult item);

    /**
     * 拒绝
     */
    void refuseSign(String sUserId, String sTUserId, String signId, int position, GetUserAllSignResult item);
}
