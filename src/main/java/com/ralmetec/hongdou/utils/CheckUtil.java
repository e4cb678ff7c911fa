/*
 * Validates form fields in argument order and stops at the first blank one.
 */
package com.ralmetec.hongdou.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

public class CheckUtil {

    /** False, with the field's hint as a toast, at the first empty field. */
    public static boolean checkEditText(Activity activity, EditText... editTexts) {
        for (EditText editText : editTexts) {
            // trim() makes text of only spaces count as empty.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                // Falls back to a fixed message when the field has no hint.
                CommonUtil.showToast(editText.getHint() == null ? "请填写完整" : editText.getHint().toString());
                // Moves focus to the failing field before returning false.
                editText.requestFocus();
                return false;
            }
        }
        return true;
    }
}
