/*
 * Contract for activities: layout id, view setup and listener setup.
 */
package com.obmelor.juwan.base;

public interface IBaseActivity {

    /**
     * 获取布局文件
     */
    int getLayoutId();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化监听器
     */
    void initListener();

}
