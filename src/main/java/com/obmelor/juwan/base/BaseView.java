package com.obmelor.juwan.base;

/**
 * View层基础接口
 */
public interface BaseView {
    /**
     * 显示错误信息
     * @param msg 错误信息
     */
    void showErrorMsg(String msg);


    /**
     * 加载框消失
     */
    void hideLoading();
}
