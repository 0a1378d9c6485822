/*
 * Wraps a list of selected GameModel entries; the constructor starts it as an empty, non-null
 * ArrayList.
 */
package com.obmelor.juwan.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectGameModel implements Serializable {

    public List<GameModel> select;

    public SelectGameModel(){
        select = new ArrayList<>();
    }
}
