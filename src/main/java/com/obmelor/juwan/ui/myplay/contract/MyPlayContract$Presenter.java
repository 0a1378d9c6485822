package com.obmelor.juwan.ui.myplay.contract;

/**
 * description: 定义我的约玩页面presenter接口
 */
public interface MyPlayContract$Presenter {}
