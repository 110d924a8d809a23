package com.welnora.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen sizes, unit conversion and closing the system keyboard.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        return BaseUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return BaseUtils.dp2px(context, dp);
    }

    /**
     * Closes the system keyboard opened for the given field.
     */
    public static void hiddenKeyBoard(Activity activity, EditText editText) {
        hideKeyboard(editText);
    }

    /**
     * Closes the system keyboard of the window that holds the view.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
