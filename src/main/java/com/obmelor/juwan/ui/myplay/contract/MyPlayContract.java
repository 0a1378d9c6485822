package com.obmelor.juwan.ui.myplay.contract;

public interface MyPlayContract {

    /**
     * description: 定义我的约玩页面view接口
     */
    interface View {}

    /**
     * description: 定义我的约玩页面presenter接口
     */
    interface Presenter {}
}
