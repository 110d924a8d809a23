/*
 * Records a search in a private preferences file as one string of ';'-separated entries, each
 * "name,type,id,true|false", newest first. A repeated entry is moved to the front instead of being
 * added again, and once ten or more entries exist only the first nine old ones survive a new
 * insert. Every path commits synchronously, and any exception is printed and swallowed, which
 * leaves the stored history unchanged.
 */
package com.welnora.purchase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnora.purchase.model.search.HotSearchBean;

public class SearchKeyUtils {
    public static void setHistoryList(Context context, String searchName, int searchType, String searchId, boolean isVinSearch) {
        try {
            SharedPreferences sp = context.getSharedPreferences("search_history_config",
                    Context.MODE_PRIVATE);
            String historyStr = sp.getString("search_history", "");
            HotSearchBean bean = new HotSearchBean();
            bean.setSearchId(searchId);
            bean.setSearchName(searchName);
            bean.setSearchType(searchType);
            bean.setVin(isVinSearch);
            String tempEntry = searchName + "," + searchType + "," + searchId;
            String entry = isVinSearch ? tempEntry + ",true" : tempEntry + ",false";
            SharedPreferences.Editor edit;
            // A stored string of zero or one character is treated as no history and is replaced by
            // the new entry alone.
            if (historyStr.length() > 1) {
                String[] history = historyStr.split(";");
                // Splitting a string longer than one character returns at least one element, so
                // this branch runs only when ten or more entries are stored.
                if (history.length < 1 || history.length > 9) {
                    int iNum = 0;
                    int iRec = -1;
                    for (int i = 0; i < history.length; i++) {
                        // When the same entry appears more than once, iRec ends at the last match,
                        // so only that copy is removed and earlier copies stay.
                        if (history[i].equals(entry)) {
                            iNum++;
                            iRec = i;
                        }
                    }
                    String insertStr = "";
                    if (iNum == 0) {
                        for (int i = 0; i < history.length; i++) {
                            // Keeps old entries 0 to 8, so the new entry plus nine old ones gives
                            // ten; twelve stored entries become ten.
                            if (i < 9) {
                                insertStr = insertStr + ";" + history[i];
                            }
                        }
                    } else {
                        // A found entry is dropped from its slot and re-added at the front, so the
                        // count stays the same even above ten.
                        for (int i = 0; i < history.length; i++) {
                            if (i != iRec) {
                                insertStr = insertStr + ";" + history[i];
                            }
                        }
                    }
                    String allStr = entry + insertStr;
                    edit = sp.edit();
                    edit.putString("search_history", allStr);
                } else {
                    int iNum = 0;
                    int iRec = -1;
                    /* 如果
                     * 新添加的历史搜索词在原有的历史中已经存在，就将其删除，
                     * 然后插入到历史记录的第一行
                     * 然后将删除的那一行所留下的空缺补齐
                     */
                    for (int i = 0; i < history.length; i++) {
                        if (history[i].equals(entry)) {
                            iNum++;
                            iRec = i;
                        }
                    }
                    if (iNum == 0) {
                        //在历史记录中找不到新添加的历史搜索词，直接将搜索词插入到第一行
                        String allStr = entry + ";" + historyStr;
                        edit = sp.edit();
                        edit.putString("search_history", allStr);
                    } else {//找到了新添加的历史搜索词
                        String insertStr = "";
                        for (int i = 0; i < history.length; i++) {
                            if (i != iRec) {
                                insertStr = insertStr + ";" + history[i];
                            }
                        }
                        String allStr = entry + insertStr;
                        edit = sp.edit();
                        edit.putString("search_history", allStr);
                    }
                }
            } else {
                edit = sp.edit();
                edit.putString("search_history", entry);
            }
            edit.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
