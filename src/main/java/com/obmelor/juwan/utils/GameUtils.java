/*
 * Turns the server's game lists into GameModel rows and replaces the locally stored game table
 * with them, and looks up a game name by its extend id. sortGames tags each row with a gameType
 * from 1 to 4, writes on a new thread, and returns the response untouched. getGameName runs the
 * database query on an executor and makes the caller wait until it finishes.
 */
package com.obmelor.juwan.utils;

import android.content.Context;

import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.response.GetGameResponse;
import com.obmelor.juwan.db.JWDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class GameUtils {

    /**
     * 对服务器返回的游戏数据进行拆分、整合，并存入数据库
     */
    public static GetGameResponse sortGames(Context context, GetGameResponse data) {
        List<GameModel> mobileGame = new ArrayList<>();
        List<GameModel> mobileHotGame = new ArrayList<>();
        List<GameModel> webGame = new ArrayList<>();
        List<GameModel> webHotGame = new ArrayList<>();

        // Mobile games get gameType 1 and keep their own pinyin.
        if (data.mobile != null && !data.mobile.isEmpty()) {
            for (int i = 0; i < data.mobile.size(); i++) {
                GameModel tempGame = new GameModel();
                tempGame.interType = data.mobile.get(i).interType;
                tempGame.extendId = data.mobile.get(i).extendId;
                tempGame.interUrl = data.mobile.get(i).interUrl;
                tempGame.name = data.mobile.get(i).name;
                tempGame.pinyin = data.mobile.get(i).pinyin;
                tempGame.gameType = 1;
                mobileGame.add(tempGame);
            }
        }

        // Each hot mobile game is stored twice: once in the mobile list with gameType 1 and its
        // pinyin, and once in the hot list with gameType 2 and pinyin set to the fixed hot label.
        // Example: 3 mobile and 2 hot mobile entries yield 5 rows of type 1 and 2 rows of type 2.
        if (data.mobileHot != null && !data.mobileHot.isEmpty()) {
            for (int i = 0; i < data.mobileHot.size(); i++) {
                GameModel tempGame = new GameModel();
                tempGame.interType = data.mobileHot.get(i).interType;
                tempGame.extendId = data.mobileHot.get(i).extendId;
                tempGame.interUrl = data.mobileHot.get(i).interUrl;
                tempGame.name = data.mobileHot.get(i).name;
                tempGame.pinyin = data.mobileHot.get(i).pinyin;
                tempGame.gameType = 1;
                mobileGame.add(tempGame);
            }
            for (int i = 0; i < data.mobileHot.size(); i++) {
                GameModel tempGame = new GameModel();
                tempGame.interType = data.mobileHot.get(i).interType;
                tempGame.extendId = data.mobileHot.get(i).extendId;
                tempGame.interUrl = data.mobileHot.get(i).interUrl;
                tempGame.name = data.mobileHot.get(i).name;
                tempGame.pinyin = "热门游戏";
                tempGame.gameType = 2;
                mobileHotGame.add(tempGame);
            }
        }


        // Web games get gameType 3 and keep their own pinyin.
        if (data.web != null && !data.web.isEmpty()) {
            for (int i = 0; i < data.web.size(); i++) {
                GameModel tempGame = new GameModel();
                tempGame.interType = data.web.get(i).interType;
                tempGame.extendId = data.web.get(i).extendId;
                tempGame.interUrl = data.web.get(i).interUrl;
                tempGame.name = data.web.get(i).name;
                tempGame.pinyin = data.web.get(i).pinyin;
                tempGame.gameType = 3;
                webGame.add(tempGame);
            }
        }

        // Web hot games follow the same double-entry pattern as mobile hot ones: a type 3 row in
        // the web list and a type 4 row with the hot label.
        if (data.webHot != null && !data.webHot.isEmpty()) {
            for (int i = 0; i < data.webHot.size(); i++) {
                GameModel tempGame = new GameModel();
                tempGame.interType = data.webHot.get(i).interType;
                tempGame.extendId = data.webHot.get(i).extendId;
                tempGame.interUrl = data.webHot.get(i).interUrl;
                tempGame.name = data.webHot.get(i).name;
                tempGame.pinyin = data.webHot.get(i).pinyin;
                tempGame.gameType = 3;
                webGame.add(tempGame);
            }
            for (int i = 0; i < data.webHot.size(); i++) {
                GameModel tempGame = new GameModel();
                tempGame.interType = data.webHot.get(i).interType;
                tempGame.extendId = data.webHot.get(i).extendId;
                tempGame.interUrl = data.webHot.get(i).interUrl;
                tempGame.name = data.webHot.get(i).name;
                tempGame.pinyin = "热门游戏";
                tempGame.gameType = 4;
                webHotGame.add(tempGame);
            }
        }

        // The delete and the insert share one background thread, so the insert always follows the
        // delete. The caller gets data back before either has run. Rows go in as web, web hot,
        // mobile, then mobile hot.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JWDatabase.getInstance(context).getGameDao().deleteAllGames();
                List<GameModel> games = new ArrayList<>();
                games.addAll(webGame);
                games.addAll(webHotGame);
                games.addAll(mobileGame);
                games.addAll(mobileHotGame);
                JWDatabase.getInstance(context).getGameDao().insertGames(games);
            }
        }).start();

        // This is the same response object that was passed in; the lists built above are only
        // written to the database.
        return data;
    }

    /**
     * The calling thread waits on future.get until the query thread finishes. Any failure in the
     * lookup is caught and printed here, and the method then returns an empty string.
     */
    public static String getGameName(Context context, String gameId) throws ExecutionException, InterruptedException {
        String gameName = "";
        try {
            // A new cached pool is created on each call and shut down once the result has arrived.
            ExecutorService executorService = Executors.newCachedThreadPool();
            Callable<String> callable = new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // The non-null branch calls findByExtendId a second time to read the name.
                    return JWDatabase.getInstance(context).getGameDao().findByExtendId(gameId).name == null ? "" :
                            JWDatabase.getInstance(context).getGameDao().findByExtendId(gameId).name;
                }
            };
            FutureTask<String> future = new FutureTask<>(callable);
            executorService.submit(future);
            gameName = future.get();
            executorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gameName;
    }

}
