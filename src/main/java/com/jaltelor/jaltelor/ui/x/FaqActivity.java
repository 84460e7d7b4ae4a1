/*
 * Shows a searchable list of FAQ strings, with a back button and an entry to a feedback page.
 * onCreate calls setupViews before loadFaqs, because loadFaqs hands its list to the adapter that
 * setupViews creates. Each edit of the search box rebuilds filteredFaqs from faqs by substring
 * match and gives it to the adapter. The same edit also sends a refresh broadcast when AppConfig's
 * isKeywordChanged returns true for the text. The two lists are the shared state: faqs holds the
 * full set and is written only by loadFaqs, while filteredFaqs is refilled in place on each edit.
 */
package com.jaltelor.jaltelor.ui.x;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseActivity {
    @BindView(R.id.dcQx)
    ImageView iv_back;
    @BindView(R.id.dgcI)
    LinearLayout ly_feedback;
    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dkYg)
    EditText edit_search;

    /**
     * Holds the activity itself, used as the Context for the adapter, the layout manager and the
     * intents.
     */
    private Context context = this;
    private FaqAdapter adapter;
    /**
     * Full FAQ set, filled once by loadFaqs; searching reads it but never changes it.
     */
    private List<String> faqs = new ArrayList<>();
    /**
     * Search results, cleared and refilled on each text change; the adapter is given this same
     * instance each time, so it is reused rather than replaced.
     */
    private List<String> filteredFaqs = new ArrayList<>();

    /**
     * Starts the shared page activity with the FEEDBACK page value as its only extra, under
     * BUNDLE_KEY_PAGE.
     */
    private void openFeedback() {
        Intent it = new Intent(context, wwtech_SimplePageActivity.class);
        it.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.FEEDBACK.getValue());
        context.startActivity(it);
    }

    /**
     * Must run before loadFaqs, which uses the adapter created here; it also calls methods on all
     * four bound view fields, so they must be set by then.
     */
    private void setupViews() {
        adapter = new FaqAdapter(context);
        rcyv.setLayoutManager(new LinearLayoutManager(context));
        rcyv.setAdapter(adapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ly_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFeedback();
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared first so results for the previous text don't carry over.
                filteredFaqs.clear();
                // The broadcast depends only on this keyword check; the filtering below runs
                // either way.
                if (AppConfig.getInstance().isKeywordChanged(editable.toString())) {
                    Intent it = new Intent();
                    it.setAction(wwtech_MainActivity.ACTION_REFRESH_UI);
                    it.putExtra("showtype", 2);
                    sendBroadcast(it);
                }
                String content = editable.toString();
                for (int i = 0; i < faqs.size(); i++) {
                    String s = faqs.get(i);
                    // Case-sensitive substring test: "pay" matches an entry containing "pay" but
                    // "Pay" does not. Empty text matches every entry, so clearing the box lists
                    // all 14 FAQs again.
                    if (s.contains(content)) {
                        filteredFaqs.add(s);
                    }
                }
                // From the first edit on, the adapter shows filteredFaqs; the full set reappears
                // only through the empty-text case above.
                adapter.setItems(filteredFaqs);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads FAQ1 to FAQ14 from resources in order and appends them, so a second call would list
     * every entry twice.
     */
    private void loadFaqs() {
        String s1 = ResourceUtil.getString(R.string.FAQ1);
        String s2 = ResourceUtil.getString(R.string.FAQ2);
        String s3 = ResourceUtil.getString(R.string.FAQ3);
        String s4 = ResourceUtil.getString(R.string.FAQ4);
        String s5 = ResourceUtil.getString(R.string.FAQ5);

        String s6 = ResourceUtil.getString(R.string.FAQ6);
        String s7 = ResourceUtil.getString(R.string.FAQ7);
        String s8 = ResourceUtil.getString(R.string.FAQ8);
        String s9 = ResourceUtil.getString(R.string.FAQ9);
        String s10 = ResourceUtil.getString(R.string.FAQ10);

        String s11 = ResourceUtil.getString(R.string.FAQ11);
        String s12 = ResourceUtil.getString(R.string.FAQ12);
        String s13 = ResourceUtil.getString(R.string.FAQ13);
        String s14 = ResourceUtil.getString(R.string.FAQ14);

        faqs.add(s1);
        faqs.add(s2);
        faqs.add(s3);
        faqs.add(s4);
        faqs.add(s5);
        faqs.add(s6);
        faqs.add(s7);
        faqs.add(s8);
        faqs.add(s9);
        faqs.add(s10);
        faqs.add(s11);
        faqs.add(s12);
        faqs.add(s13);
        faqs.add(s14);

        adapter.setItems(faqs);
        adapter.notifyDataSetChanged();
    }


    /**
     * Starts this activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaqActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.x20handle_weakens;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Runs after setupViews, so the adapter it fills already exists.
        loadFaqs();
    }

    @Override
    protected String getToolbarSubtitle() {
        return null;
    }

    @Override
    protected void refreshLabels() {

    }
}
