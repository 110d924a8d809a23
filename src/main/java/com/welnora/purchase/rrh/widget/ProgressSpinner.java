/*
 * Contract for a busy indicator: show, hide and query its state.
 */
package com.welnora.purchase.rrh.widget;

public interface ProgressSpinner {

    void show();

    void hide();

    boolean isShowing();

}
