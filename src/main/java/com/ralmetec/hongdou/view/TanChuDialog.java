/*
 * Shows a one-button notice with a message and optional title that cannot be closed by outside
 * touch, the back key or the search key. A click on submit or on the ll_tanchu layout calls the
 * listener with confirm false when one is set, and otherwise dismisses the dialog. The title must
 * be set before the dialog is first created, because initView reads it in onCreate.
 */
package com.ralmetec.hongdou.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetec.hongdou.R;

public class TanChuDialog extends Dialog implements View.OnClickListener
{
    private TextView submitTxt,titleTxt,contentTxt;
    private Context mContext;
    private String content,title;
    private OnCloseListener listener;
    /**
     * This layout's click is handled exactly like a submit click.
     */
    private LinearLayout ll_tanchu;
    public TanChuDialog(Context context)
    {
        super(context);
        this.mContext = context;

    }

    /**
     * The content and listener are fixed here; the one-argument constructor leaves both null, so
     * clicks just dismiss.
     */
    public TanChuDialog(Context context, int themeResId,  String content,OnCloseListener listener)
    {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener=listener;

    }


    /**
     * A String argument selects this overload over Dialog's setTitle, so the text goes to the
     * layout's title view.
     */
    public TanChuDialog setTitle(String title){
        this.title = title;
        return this;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tanchu);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * 初始化界面的确定和取消监听
     */
    private void initView()
    {
        contentTxt =findViewById(R.id.content);
        titleTxt=findViewById(R.id.title);
        ll_tanchu=findViewById(R.id.ll_tanchu);
        ll_tanchu.setOnClickListener(this);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        contentTxt.setText(content);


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
            // When a listener is set, the dialog does not dismiss itself; the listener gets the
            // dialog and decides.
            case R.id.ll_tanchu:
                if(listener!=null){
                    listener.onClick(this, false);
                }else {
                    dismiss();
                }
                break;

            case R.id.submit:
                if(listener!=null){
                    listener.onClick(this, false);
                }else {
                    dismiss();
                }
                break;
        }
    }


    // 重写Dialog的onKeyDown方法,处理按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is consumed; repeat events from a held key go to Dialog's
        // default handling.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && event.getRepeatCount() == 0){
            return true; // 记得return true
        }
        // Search presses are consumed whatever their repeat count.
        if ((KeyEvent.KEYCODE_SEARCH == keyCode)) { // 禁用search按键


            return true; // 记得return true
        }
        return super.onKeyDown(keyCode, event);
    }
    public interface OnCloseListener
    {
        void onClick(Dialog dialog, boolean confirm);
    }

}
