/*
 * Holds the result of a query for the user's search keywords across goods, brands and suppliers,
 * as one data object that wraps a list of keyword entries. Readers go from data to list to each
 * entry, and each level stays null until its setter runs, so every step needs a null check.
 */
package com.welnora.purchase.model.search;

import java.util.List;

/**
 * <p>用于：查询用户搜索商品，品牌，供应商关键字的返回结果<p>
 */
public class SearchKeyListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose only content is the keyword list. A null list and an empty list are different
     * states, and a caller must handle both.
     */
    public static class DataBean {

        private List<SearchBean> list;

        public List<SearchBean> getList() {
            return list;
        }

        public void setList(List<SearchBean> list) {
            this.list = list;
        }

        /**
         * One keyword entry. agentId, the deleted and display flags and searchNum are held as
         * text, while searchType and statisticsId are ints. The ints read 0 when never set, and
         * the strings read null.
         */
        public static class SearchBean {
            private String agentId;
            private String isDeleted;
            private String isDisplay;
            private String searchName;
            private String searchNum;
            private int searchType;
            private int statisticsId;

            public String getAgentId() {
                return agentId;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getIsDisplay() {
                return isDisplay;
            }

            public String getSearchName() {
                return searchName;
            }

            public String getSearchNum() {
                return searchNum;
            }

            public int getSearchType() {
                return searchType;
            }

            public int getStatisticsId() {
                return statisticsId;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsDisplay(String isDisplay) {
                this.isDisplay = isDisplay;
            }

            public void setSearchName(String searchName) {
                this.searchName = searchName;
            }

            public void setSearchNum(String searchNum) {
                this.searchNum = searchNum;
            }

            public void setSearchType(int searchType) {
                this.searchType = searchType;
            }

            public void setStatisticsId(int statisticsId) {
                this.statisticsId = statisticsId;
            }

        }
    }
}
