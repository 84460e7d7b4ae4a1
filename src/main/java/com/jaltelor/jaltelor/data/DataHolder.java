package com.jaltelor.jaltelor.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state shared by the search screens: the word being searched, the SearchPoint of each
 * word until it is reported, and the download tasks still pending for the search bar's badge.
 */
public class DataHolder {

    private static volatile DataHolder instance;

    private final Map<String, SearchPoint> searchPoints = new HashMap<>();
    private final Set<String> pendingTasks = new HashSet<>();
    private String searchWord = "";

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        if (instance == null) {
            synchronized (DataHolder.class) {
                if (instance == null) {
                    instance = new DataHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Never null: the first call for a word creates its point.
     */
    public synchronized SearchPoint getSearchPoint(String word) {
        SearchPoint point = searchPoints.get(word);
        if (point == null) {
            point = new SearchPoint(word);
            searchPoints.put(word, point);
        }
        return point;
    }

    public synchronized void removeSearchPointMap(String word) {
        searchPoints.remove(word);
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public synchronized int getTaskDownSize() {
        return pendingTasks.size();
    }
}
