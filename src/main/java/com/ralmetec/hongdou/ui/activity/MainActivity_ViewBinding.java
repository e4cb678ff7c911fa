/*
 * Binds MainActivity's views by id from a source view, which is the window's decor view when only
 * the activity is given. A required view that is missing or of the wrong type fails with an error
 * naming the field. Clicks on the upload image go through a debouncing listener to onViewClicked.
 * unbind reverses all of this.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgUpVideoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rb_task, "field 'rbTask'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_up_video, "field 'imgUpVideo' and method 'onViewClicked'");
    target.imgUpVideo = Utils.castView(view, R.id.img_up_video, "field 'imgUpVideo'", ImageView.class);
    imgUpVideoView = view;
    // The debouncing listener drops quick repeat clicks, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbStore = null;
    target.rbTask = null;
    target.rbMine = null;
    target.rgGroup = null;
    target.imgUpVideo = null;
    target.llBody = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    imgUpVideoView.setOnClickListener(null);
    imgUpVideoView = null;
  }
}
