package com.obmelor.juwan.ui.searchgame;

/**
 * Declares no methods. The activity calls the presenter's public methods directly.
 */
public interface SearchGameContract$Presenter {


}
