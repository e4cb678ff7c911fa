package com.ralmetec.hongdou.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.AppTest;

/** Helpers of the user-area tests: the member they run as, the views of list rows. */
abstract class UserAppTest extends AppTest {

    static final int ME = 1;

    /** The view with this id in row i of the list (rows laid out). */
    static View cell(RecyclerView r, int row, int id) {
        return r.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }
}
