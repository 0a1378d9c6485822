/*
 * GameModel with pinyin fixed to 历史搜索, which getSection returns whole as its section.
 */
package com.obmelor.juwan.data.model;

public class HistoryGameModel extends GameModel {



    public HistoryGameModel(String name, String extendId, int interType) {
        super(name, "历史搜索", extendId, interType);
    }
}
