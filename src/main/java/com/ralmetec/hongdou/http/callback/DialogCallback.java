/*
 * Adds a CustomProgressDialog, created with the activity, to JsonCallback's parsing. The dialog
 * shows when the request starts and closes when OkGo reports the finish.
 */
package com.ralmetec.hongdou.http.callback;

import android.app.Activity;

import com.lzy.okgo.request.Request;
import com.ralmetec.hongdou.view.CustomProgressDialog;

/** A JsonCallback that shows a loading dialog while the call runs. */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private CustomProgressDialog dialog;

    public DialogCallback(Activity activity) {
        super(activity);
        dialog = new CustomProgressDialog(activity, "加载中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Does not show the dialog on an activity that is already finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only a dialog that is showing, so a finish after a skipped show does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
