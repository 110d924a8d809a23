package com.welnora.purchase.widiget.dialog.listener;

/**
 * Reports which view of a dialog was clicked, by its view id.
 */
public interface DialogClickListener {
    void onClick(int id);
}
