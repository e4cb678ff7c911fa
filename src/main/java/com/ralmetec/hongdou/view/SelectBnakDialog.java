/*
 * Bank picker. onCreate copies each bank name from the given list into names and shows them with
 * the platform's one-line row layout. A tap reports names.get(position) through the SelectListener
 * set by setOnListener and then dismisses, so the listener only needs to be set before the tap.
 */
package com.ralmetec.hongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.menu.model.bean.BankListDateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行: lists the banks by name; a tap hands the name to the listener and closes.
 */
public class SelectBnakDialog extends Dialog {

    private Activity activity;
    private List<BankListDateBean.ListBean> list;

    // 接口回调
    public interface SelectListener {
        /**
         * Receives the tapped bank's name, not its bean.
         */
        void resultActivity(String result);
    }

    private SelectListener listener;

    public SelectBnakDialog(Activity context, List<BankListDateBean.ListBean> list) {
        super(context);
        this.activity = context;
        this.list = list;
    }

    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_bank);
        ListView listBank = findViewById(R.id.list_bank);
        // The list is final so the click listener can read it. Rows keep the order of the given
        // list, so position 0 is the first bean's name.
        final List<String> names = new ArrayList<>();
        for (BankListDateBean.ListBean bean : list) {
            names.add(bean.getName());
        }
        listBank.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, the tap still closes the dialog and simply reports nothing.
                if (listener != null) {
                    listener.resultActivity(names.get(position));
                }
                dismiss();
            }
        });
    }
}
