/*
 * Wraps a VIN search result: one DataBean holding a redirect flag, the VIN and a list of car
 * entries. The inner beans implement Serializable but the outer wrapper does not, so a DataBean
 * can be serialized while the whole response cannot.
 */
package com.welnora.purchase.model.scan;

import java.io.Serializable;
import java.util.List;

public class VinSearchRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * It declares no serialVersionUID, so the default one, computed from the class shape, applies;
     * adding or renaming fields changes it.
     */
    public static class DataBean implements Serializable {

        private int isRedirect;
        private String vin;
        /**
         * Serializing this list works only if the list implementation is itself serializable;
         * CarlistBean elements are.
         */
        private List<CarlistBean> carlist;

        public int getIsRedirect() {
            return isRedirect;
        }

        public String getVin() {
            return vin;
        }

        public List<CarlistBean> getCarlist() {
            return carlist;
        }

        public void setIsRedirect(int isRedirect) {
            this.isRedirect = isRedirect;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setCarlist(List<CarlistBean> carlist) {
            this.carlist = carlist;
        }

        /**
         * It also lacks a serialVersionUID; carIds is stored as one string, with no splitting or
         * parsing here.
         */
        public static class CarlistBean implements Serializable {

            /**
             * carIds : 2479*2762*10104
             * carinfo : 安驰-安驰S5 1.5L 2016款
             */

            private String carIds;
            private String carinfo;

            public String getCarIds() {
                return carIds;
            }

            public String getCarinfo() {
                return carinfo;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public void setCarinfo(String carinfo) {
                this.carinfo = carinfo;
            }
        }
    }
}
