/*
 * GameModel with pinyin fixed to 热门游戏, which getSection returns whole as its section.
 */
package com.obmelor.juwan.data.model;

public class HotGameModel extends GameModel {


    public HotGameModel(String name, String extendId, int interType) {
        super(name, "热门游戏", extendId, interType);
    }
}
