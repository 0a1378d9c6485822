package com.obmelor.juwan.ui.myplay.contract;

/**
 * description: 定义我的约玩页面view接口
 */
public interface MyPlayContract$View {}
