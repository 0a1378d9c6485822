/*
 * Lazily created shared holder of a mutable list of GameModel entries; getInstance is synchronized
 * so concurrent first calls create only one instance.
 */
package com.obmelor.juwan.data;

import com.obmelor.juwan.data.model.GameModel;

import java.util.ArrayList;
import java.util.List;

public class SelectGamesManger {
    public static SelectGamesManger maneger;
    public List<GameModel> gameModels = new ArrayList<>();

    public static synchronized SelectGamesManger getInstance(){
        if (maneger == null){
            maneger = new SelectGamesManger();
        }

        return maneger;
    }
}
