/*
 * Shared base of the user-area tests on top of AppTest: it fixes the member the tests log in as,
 * reads views inside laid-out list rows, and adds a member who owns a block of videos.
 */
package com.ralmetec.hongdou.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.AppTest;

import stubserver.Member;
import stubserver.Social;

/** Helpers of the user-area tests: the member they run as, a new member with videos, the views of list rows. */
abstract class UserAppTest extends AppTest {

    /**
     * The seed member the tests act as.
     */
    static final int ME = 1;

    /** The view with this id in row i of the list (rows laid out). */
    static View cell(RecyclerView r, int row, int id) {
        // Returns the view with the given id in that row. It throws if the row is not laid out,
        // because findViewHolderForAdapterPosition then returns null.
        return r.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** A new member (call with the server's state held) who posted `count` videos with ids from `firstId` on. */
    static Member memberWithVideos(String phone, int firstId, int count) {
        // Videos are appended with only Id and Uid set, with ids firstId to firstId + count - 1;
        // for example, 300 and 22 give 300 to 321. These ids must not clash with existing videos.
        Member m = server.state.addMember(phone, "123456", 0);
        for (int i = 0; i < count; i++) {
            Social.Video v = new Social.Video();
            v.Id = firstId + i;
            v.Uid = m.ID;
            server.state.social.videos.add(v);
        }
        return m;
    }
}
