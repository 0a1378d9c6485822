package com.obmelor.juwan.ui.searchgame;

//根据实际情况自定义View接口，此处View接口仅作为示例
public interface SearchGameContract$View {


}
