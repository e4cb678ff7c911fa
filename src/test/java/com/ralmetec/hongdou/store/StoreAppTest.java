/*
 * Shared helpers for the store tests drive the app under Robolectric and talk to the server in
 * `server`. `store()` logs a member in, starts MainActivity and switches to the Store tab, and
 * `detail()` then clicks a goods row to reach its detail screen. The list helpers scroll a
 * RecyclerView until the wanted row has a view. `toast()` compares the toast count before and
 * after an action. `call()` sends HTTP requests with the shared token, and `address()`, `order()`
 * and `firstAddress()` build on it so a test can set server state up before touching the UI.
 * `order()` needs at least one saved address first.
 */
package com.ralmetec.hongdou.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.ShopDetailsActivity;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Helpers of the store tests: open the Store tab and its goods, list rows, calls to the stand-in that set a scene up. */
abstract class StoreAppTest extends AppTest {

    /** MainActivity of a logged-in member, on its Store tab with the goods listed. */
    static MainActivity store(int member) {
        login(member);
        // The static flag is cleared before the activity starts because a static field outlives
        // each activity and would otherwise carry its value over from earlier tests.
        HomeFragment.isShow = false;
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_store);
        // The wait needs both the store car view and at least one goods row, since the tab's
        // content and its list arrive after the click.
        waitUntil(() -> main.findViewById(R.id.tv_store_car) != null && count(main, R.id.recycler) > 0);
        return main;
    }

    /** The goods detail the Store tab opens for the row. */
    static ShopDetailsActivity detail(MainActivity main, int row) {
        row(main, R.id.recycler, row).performClick();
        ShopDetailsActivity d = next(main, ShopDetailsActivity.class);
        // A non-empty title is taken as the sign that the goods detail has loaded.
        waitUntil(() -> text(d, R.id.tv_title).length() > 0);
        return d;
    }

    static int count(Activity a, int recycler) {
        RecyclerView list = a.findViewById(recycler);
        // This returns 0 instead of failing when the view is absent or has no adapter yet, so it
        // can be polled inside `waitUntil` before the list exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of a list (waits for it). */
    static View row(Activity a, int recycler, int position) {
        RecyclerView list = a.findViewById(recycler);
        // Scrolling first makes the RecyclerView lay the position out. A row off screen has no
        // view holder, and `findViewHolderForAdapterPosition` returns null for it.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view the activity bound to a field (where a list row has a view of the same id). */
    static String bound(Activity a, String field) {
        // The field is read by reflection instead of `findViewById`, because a list row holding a
        // view with the same id could be found first.
        return ((TextView) ReflectionHelpers.getField(a, field)).getText().toString();
    }

    /** Clicks a view the activity bound to a field. */
    static void press(Activity a, String field) {
        ((View) ReflectionHelpers.getField(a, field)).performClick();
        idle();
    }

    static boolean shown(Activity a, int id) {
        // This throws NullPointerException if the id is not in the activity's view tree, so
        // callers pass ids they expect to exist.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the action and waits for a new toast with this text. */
    static void toast(String text, Runnable action) {
        // The count is taken first so that a toast with the same text shown before the action
        // cannot end the wait. The wait needs both a newer toast and matching latest text.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > shown && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A call to the stand-in as the app makes it (to set a scene up): path with query, optional JSON body. */
    static String call(String pathAndQuery, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
            // Every request carries the member's token in a Token header.
            c.setRequestProperty("Token", token);
            // A null body leaves a plain GET. Any non-null body, even an empty one, turns output
            // on, and HttpURLConnection then sends a POST.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The `\A` delimiter matches only at the start of input, so `next()` returns the
                // whole body as one token. An empty body makes `next()` throw
                // NoSuchElementException, which is wrapped below.
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any I/O failure, including the IOException that `getInputStream` throws for an error
            // status, becomes unchecked so helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Saves an address for the logged-in member. */
    static void address(String name, boolean isDefault) {
        // `address_id` is sent empty and `is_default` as 1 or 0. The name is put into the JSON
        // without escaping, so it must contain no quote or backslash.
        call("/api/address/save", "{\"address_id\":\"\",\"is_default\":\"" + (isDefault ? 1 : 0) + "\",\"name\":\"" + name
                + "\",\"tel\":\"13900001111\",\"address\":\"人民路1号\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\"}");
    }

    /** Orders goods 3 (19.90, no postage) for the logged-in member; returns the order id. */
    static int order() {
        // `firstAddress()` is looked up on every call, so an address must be saved beforehand. The
        // empty-string body makes this a POST.
        String r = call("/api/order/save_order?buytype=0&goods_id=3&amount=1&address_id="
                + firstAddress(), "");
        // The greedy `.*` keeps the digits after the last `order_id` key. The body must be on one
        // line, since `.` does not match line breaks. If the key is missing, the string comes back
        // unchanged and `parseInt` throws.
        return Integer.parseInt(r.replaceAll(".*\"order_id\":(\\d+).*", "$1"));
    }

    static String firstAddress() {
        // The reluctant `.*?` stops at the first `id` key, so this returns the first listed
        // address id. For example, a body listing ids 7 then 9 gives "7".
        return call("/api/address/index", null).replaceAll(".*?\"id\":(\\d+).*", "$1");
    }
}
