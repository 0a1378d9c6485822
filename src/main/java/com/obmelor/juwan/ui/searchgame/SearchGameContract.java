/*
 * Holds empty View and Presenter interfaces for the game search screen.
 */
package com.obmelor.juwan.ui.searchgame;

public interface SearchGameContract {

    //根据实际情况自定义View接口，此处View接口仅作为示例
    interface View {


    }

    /**
     * Declares no methods. The activity calls the presenter's public methods directly.
     */
    interface Presenter {


    }
}
