/*
 * Screen that shows a TopicFeedFragment in a container, with a localized title and a back button
 * that finishes the activity; start launches it from any Context.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.ui.fragment.TopicFeedFragment;
import com.jaltelor.jaltelor.util.LocaleStrings;

public class TopicListActivity extends BaseActivity {
   /**
    * Set by TopicListActivity_ViewBinding from the view with this id.
    */
   @BindView(R.id.daXB)
   ImageView ivBack;
   private TopicFeedFragment mFragment;
   @BindView(R.id.dihK)
   TextView tvTitle;

   /**
    * Launches the screen with no extras, so the fragment's arguments are always the same.
    */
   public static void start(Context context) {
      context.startActivity(new Intent(context, TopicListActivity.class));
   }

   @Override
   protected void bindTitle() {
      // The title text comes from the LocaleStrings table by a numeric key, not from the toolbar.
      this.tvTitle.setText(LocaleStrings.getInstance().getString(706));
   }

   @Override
   protected int getLayoutResId() {
      return R.layout.z10queue_long;
   }

   @Override
   protected String getToolbarTitle() {
      // No toolbar title is supplied; the visible title is set in bindTitle instead.
      return null;
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The fragment is created with true and an empty string, then placed into the container view
      // with this id.
      this.mFragment = TopicFeedFragment.newInstance(true, "");
      this.addFragment(this.mFragment, R.id.djpA);
      this.ivBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TopicListActivity.this.finish();
         }
      });
   }
}
