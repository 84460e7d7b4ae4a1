/*
 * Binder for TopicListActivity: it looks up the back ImageView and the title TextView in the
 * activity's view tree, assigns them to its fields, and clears them again on unbind.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class TopicListActivity_ViewBinding implements Unbinder {
   private TopicListActivity target;

   @UiThread
   public TopicListActivity_ViewBinding(TopicListActivity target) {
      // Searches from the window's decor view, so any view in the activity's window can be found.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
      this.target = target;
      // Throws if the id is missing or the view is not of the given class; the quoted field name
      // appears in that error.
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.daXB, "field 'ivBack'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvTitle'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TopicListActivity target = this.target;
      // A second unbind throws, because the first one cleared target.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Clearing the fields drops the activity's references to its views once binding ends.
         target.ivBack = null;
         target.tvTitle = null;
      }
   }
}
