/*
 * Groups small message classes as static nested types of AllEvent, so each is created without an
 * AllEvent instance. Most carry no fields, so a receiver can tell them apart only by their class.
 * The others hold values fixed in the constructor and exposed only through getters, with no
 * setters, so a message cannot change after it is built.
 */
package com.welnora.purchase.event;

import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;

public class AllEvent {

    public static class MainUIEvent {
    }
    public static class ShopCartEvent {
    }

    public static class OrderPayEvent {
    }

    public static class CarModelEvent {
    }

    /**
     * Holds the goods entry it was given as a direct reference, so later changes to that entry
     * show through getBean.
     */
    public static class SelectGoodModelEvent {
        private WarrantyGoodModelRsp.DataBean.GoodsBeanX bean;
        public SelectGoodModelEvent(WarrantyGoodModelRsp.DataBean.GoodsBeanX bean) {
            this.bean = bean;
        }

        public WarrantyGoodModelRsp.DataBean.GoodsBeanX getBean() {
            return bean;
        }
    }

    /**
     * Pairs a car id with its model text; neither value is checked, so either may be null.
     */
    public static class WarrantySelectCarModelEvent {
        private String carId;
        private String carModel;
        public WarrantySelectCarModelEvent(String carId, String carModel) {
            this.carId = carId;
            this.carModel = carModel;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarModel() {
            return carModel;
        }
    }

    public static class RefreshWarrantyListEvent {
    }

    public static class ScanVinEvent {
    }

    public static class VinScanResultEvent {
        private String vinStr;

        public VinScanResultEvent(String vinStr) {
            this.vinStr = vinStr;
        }

        public String getVinStr() {
            return vinStr;
        }
    }

    public static class UpdatePersonalInfoEvent {
    }

    public static class NoCheckOrderListEvent {
    }

    /**
     * The position is stored as given, with no range check.
     */
    public static class MainTabSelectEvent {
        private int position;

        public MainTabSelectEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class TicketListEvent {

    }

    public static class AddressListEvent {

    }
}
