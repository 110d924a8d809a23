package com.welnora.purchase.rrh.contract;

/**
 * Roles of a screen: the data source loads, the view renders and the presenter joins the two.
 */
public interface AbstractContract {

    interface DataSource {
    }

    interface ViewRenderer {
        void showSpinner();

        void hideSpinner();

        void showToast(String message);

        void showSnackBar(String message);

        void goBack();
    }

    interface Presenter {
        /**
         * For screens that need no presenter.
         */
        Presenter EMPTY = new Presenter() {
            @Override
            public void start() {
            }

            @Override
            public void detach() {
            }
        };

        void start();

        void detach();
    }
}
