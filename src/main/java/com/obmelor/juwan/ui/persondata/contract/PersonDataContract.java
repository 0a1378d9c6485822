/*
 * Holds empty View and Presenter interfaces for the user profile data screen.
 */
package com.obmelor.juwan.ui.persondata.contract;

public interface PersonDataContract {
    /**
     * 用户资料页面的 契约协议
     *
     */

    interface View {
        //页面的渲染函数接口
    }

    /**
     * 用户资料页面的 契约协议
     *
     */

    interface Presenter {
        //业务逻辑接口

    }
}
