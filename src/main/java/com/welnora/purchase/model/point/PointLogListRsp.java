/*
 * Models a point log response as nested beans. The outer object holds one DataBean, and that
 * DataBean holds a summary PointInfoBean, a page count and a list of PointLogListBean entries.
 * Each level is only a getter/setter pair with no defaults, so a caller walking
 * getData().getPointInfo() must null-check every step that may never have been set.
 */
package com.welnora.purchase.model.point;

import java.util.List;

public class PointLogListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PointInfoBean pointInfo;
        /**
         * No code here ties totalPage to the size of pointLog or checks it against a requested
         * page number.
         */
        private int totalPage;
        private List<PointLogListBean> pointLog;

        public PointInfoBean getPointInfo() {
            return pointInfo;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<PointLogListBean> getPointLog() {
            return pointLog;
        }

        public void setPointInfo(PointInfoBean pointInfo) {
            this.pointInfo = pointInfo;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setPointLog(List<PointLogListBean> pointLog) {
            this.pointLog = pointLog;
        }

        public static class PointInfoBean {

            /**
             * consume, obtain and total are Strings, so callers must parse them before summing or
             * comparing.
             */
            private String consume;
            private String obtain;
            private String total;

            public String getConsume() {
                return consume;
            }

            public String getObtain() {
                return obtain;
            }

            public String getTotal() {
                return total;
            }

            public void setConsume(String consume) {
                this.consume = consume;
            }

            public void setObtain(String obtain) {
                this.obtain = obtain;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
