/*
 * Confirmation dialog. The constructor only stores the message and the OK action. onCreate
 * inflates dialog_login_out, fills in the message and wires both buttons, so nothing is shown or
 * bound until the dialog is first created.
 */
package com.ralmetec.hongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.hongdou.R;

/** Asks to confirm a message: 取消 closes it, 确定 closes it and runs the given listener. */
public class LoginOutDialog extends Dialog {
    private String msg;
    private View.OnClickListener okListener;

    public LoginOutDialog(Activity activity, String msg, View.OnClickListener okListener) {
        super(activity);
        this.msg = msg;
        this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        ((TextView) findViewById(R.id.tv_login_out_msg)).setText(msg);
        findViewById(R.id.tv_login_out_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_login_out_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The stored listener then receives the OK view as
                // its argument, so whatever it does runs with the dialog already closing.
                dismiss();
                okListener.onClick(v);
            }
        });
    }
}
