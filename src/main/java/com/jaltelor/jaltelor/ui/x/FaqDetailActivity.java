/*
 * Shows the answer to one FAQ, chosen by the title string passed in the Intent extra "title".
 * start puts the title into the Intent, and onCreate reads it back after super.onCreate and then
 * calls bindFaqContent. bindFaqContent hides ly_all and makes the back view finish the screen. It
 * also shows the title in the toolbar and looks the title up among fourteen FAQ title strings to
 * pick the answer string for tv_context. The key "title" is used by both start and onCreate and
 * must stay the same in both.
 */
package com.jaltelor.jaltelor.ui.x;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.util.ResourceUtil;

public class FaqDetailActivity extends BaseActivity {


    @BindView(R.id.dKrB)
    View ly_all;
    @BindView(R.id.dcQx)
    View iv_back;
    @BindView(R.id.dEzi)
    TextView toolbar_title;

    @BindView(R.id.dFQG)
    TextView tv_context;

    private String title;
    private Context context=this;

    /**
     * Dereferences all four bound views, so they must be set before this runs. The title is
     * compared by exact, case-sensitive string equality with each FAQ title resource. A title that
     * matches none of them leaves content as an empty string and the body blank.
     */
    private void bindFaqContent() {
        ly_all.setVisibility(View.GONE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null title, from a missing extra, shows an empty toolbar title.
        toolbar_title.setText(title);
        String faq1_title =ResourceUtil.getString(R.string.FAQ1);
        String faq2_title =ResourceUtil.getString(R.string.FAQ2);
        String faq3_title =ResourceUtil.getString(R.string.FAQ3);
        String faq4_title =ResourceUtil.getString(R.string.FAQ4);
        String faq5_title =ResourceUtil.getString(R.string.FAQ5);
        String faq6_title =ResourceUtil.getString(R.string.FAQ6);
        String faq7_title =ResourceUtil.getString(R.string.FAQ7);
        String faq8_title =ResourceUtil.getString(R.string.FAQ8);
        String faq9_title =ResourceUtil.getString(R.string.FAQ9);
        String faq10_title =ResourceUtil.getString(R.string.FAQ10);
        String faq11_title =ResourceUtil.getString(R.string.FAQ11);
        String faq12_title =ResourceUtil.getString(R.string.FAQ12);
        String faq13_title =ResourceUtil.getString(R.string.FAQ13);
        String faq14_title =ResourceUtil.getString(R.string.FAQ14);

        // the last matching title wins
        String content="";
        // Each check reads its answer resource only when its title matches. For example, a title
        // equal to the FAQ3 string sets content to the FAQ3 answer.
        if(TextUtils.equals(title,faq1_title)){


            content=ResourceUtil.getString(R.string.FAQ1_context);
        }
        if(TextUtils.equals(title,faq2_title)){

            content=ResourceUtil.getString(R.string.FAQ2_context);
        }
        if(TextUtils.equals(title,faq3_title)){

            content=ResourceUtil.getString(R.string.FAQ3_context);

        }
        if(TextUtils.equals(title,faq4_title)){

            content=ResourceUtil.getString(R.string.FAQ4_context);
        }
        if(TextUtils.equals(title,faq5_title)){

            content=ResourceUtil.getString(R.string.FAQ5_context);
        }
        if(TextUtils.equals(title,faq6_title)){

            content=ResourceUtil.getString(R.string.FAQ6_context);
        }
        if(TextUtils.equals(title,faq7_title)){

            content=ResourceUtil.getString(R.string.FAQ7_context);
        }
        if(TextUtils.equals(title,faq8_title)){

            content=ResourceUtil.getString(R.string.FAQ8_context);
        }
        if(TextUtils.equals(title,faq9_title)){

            content=ResourceUtil.getString(R.string.FAQ9_context);
        }
        if(TextUtils.equals(title,faq10_title)){

            content=ResourceUtil.getString(R.string.FAQ10_context);
        }
        if(TextUtils.equals(title,faq11_title)){

            content=ResourceUtil.getString(R.string.FAQ11_context);
        }
        if(TextUtils.equals(title,faq12_title)){

            content=ResourceUtil.getString(R.string.FAQ12_context);
        }
        if(TextUtils.equals(title,faq13_title)){

            content=ResourceUtil.getString(R.string.FAQ13_context);
        }
        if(TextUtils.equals(title,faq14_title)){

            content=ResourceUtil.getString(R.string.FAQ14_context);
        }
        tv_context.setText(content);
    }

    /**
     * Builds an explicit Intent for this activity and stores the title under the key that onCreate
     * reads.
     */
    public static void start(Context context,String title){
        Intent intent=new Intent(context, FaqDetailActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before bindFaqContent, which uses title for both the toolbar text and the answer
        // lookup. getStringExtra gives null when the extra is absent.
        title=getIntent().getStringExtra("title");
        bindFaqContent();
    }


    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.y18stop_front;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }
}
