/*
 * Shows a message with an optional title and button labels, and reports to an OnCloseListener
 * whether submit or cancel was pressed. The setters store strings and return the dialog for
 * chaining. They take effect only if called before the dialog is first created, because initView
 * copies them into the views during onCreate. The buttons never dismiss the dialog themselves; the
 * listener receives the dialog and must close it.
 */
package com.ralmetec.hongdou.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.hongdou.R;

public class CommomDialog extends Dialog implements View.OnClickListener
{
    /**
     * These are found in initView and stay null until onCreate has run.
     */
    private TextView submitTxt, cancelTxt,titleTxt,contentTxt;
    private Context mContext;
    /**
     * content is null when the one-argument or protected constructor is used, which shows an empty
     * message.
     */
    private String content, negativeName, positiveName,title;
    private OnCloseListener listener;

    public CommomDialog(Context context)
    {
        super(context);
        this.mContext = context;

    }

    public CommomDialog(Context context, int themeResId, String content)
    {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;

    }
    public CommomDialog(Context context, int themeResId,String content, OnCloseListener listener)
    {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CommomDialog (Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * A String argument selects this overload rather than Dialog's CharSequence setTitle, so the
     * text goes to the layout's title view, not to the window title.
     */
    public CommomDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name)
    {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name)
    {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Outside touches do not close the dialog; the back key still follows the dialog's default
        // cancel behaviour.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * 初始化界面的确定和取消监听
     */
    private void initView()
    {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // A null or empty label leaves the layout's own button text in place.
        if (!TextUtils.isEmpty(positiveName))
        {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName))
        {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title))
        {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Submit reports true and cancel reports false; with no listener, both buttons do
            // nothing and the dialog stays open.
            case R.id.submit:
                if(listener!=null){
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                if(listener!=null){
                    listener.onClick(this, false);
                }
                break;
        }
    }

    public interface OnCloseListener
    {
        void onClick(Dialog dialog, boolean confirm);
    }

}
