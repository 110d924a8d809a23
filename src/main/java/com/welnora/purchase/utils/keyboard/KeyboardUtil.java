package com.welnora.purchase.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.keyboard.CustomKeyboardView;

/**
 * Drives the VIN keyboard (R.id.keyboard_view of the hosting screen) for one EditText, and holds
 * the VIN separator rules: 17 characters shown in groups of 3, 6, 3 and 5, with spaces at
 * indices 3, 10 and 14 ("ABC DEFGHJ KLM NPRST").
 */
public class KeyboardUtil {

    /**
     * Key codes of res/xml/keyboard_vin.xml besides the characters themselves.
     */
    private static final int KEYCODE_SEARCH = -10;
    private static final int[] SEPARATOR_INDEXES = {3, 10, 14};

    public interface OnFinishKeyCodeListener {
        void onFinishKeyClick();

        void onSearchKeyClick();
    }

    private final Activity mActivity;
    private final EditText mEditText;
    private final CustomKeyboardView mKeyboardView;
    private OnFinishKeyCodeListener mOnFinishKeyCodeListener;

    public KeyboardUtil(Activity activity, Context context, EditText editText) {
        mActivity = activity;
        mEditText = editText;
        mKeyboardView = activity.findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_vin));
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mActionListener);
    }

    public void setOnFinishKeyCodeListener(OnFinishKeyCodeListener listener) {
        mOnFinishKeyCodeListener = listener;
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Keeps the system keyboard closed for this field, so only the VIN keyboard is used.
     */
    public void hideSoftInputMethod(EditText editText) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Checks the separators of a VIN being typed, one fix at a time:
     * 0 the text is well formed; 1 a space stands where no separator belongs (see
     * getOneInvalidSeparatorIndex); 2, 3, 4 the separator at index 3, 10, 14 is missing while
     * text goes on past that index.
     */
    public static int parseVINNumber(String vin) {
        if (getOneInvalidSeparatorIndex(vin) >= 0) {
            return 1;
        }
        for (int i = 0; i < SEPARATOR_INDEXES.length; i++) {
            int index = SEPARATOR_INDEXES[i];
            if (vin.length() > index && vin.charAt(index) != ' ') {
                return i + 2;
            }
        }
        return 0;
    }

    /**
     * Index of the first space outside indices 3, 10 and 14, or -1 if there is none.
     */
    public static int getOneInvalidSeparatorIndex(String vin) {
        for (int i = 0; i < vin.length(); i++) {
            if (vin.charAt(i) == ' ' && i != 3 && i != 10 && i != 14) {
                return i;
            }
        }
        return -1;
    }

    private final KeyboardView.OnKeyboardActionListener mActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEditText.getText();
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            if (start < 0) {
                start = end = editable.length();
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                if (mOnFinishKeyCodeListener != null) {
                    mOnFinishKeyCodeListener.onFinishKeyClick();
                }
            } else if (primaryCode == KEYCODE_SEARCH) {
                if (mOnFinishKeyCodeListener != null) {
                    mOnFinishKeyCodeListener.onSearchKeyClick();
                }
            } else {
                editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
