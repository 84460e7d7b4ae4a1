/*
 * Displays category sections in a RecyclerView, each as a featured cover and title plus its first
 * three movies, followed by one trailing banner row. setSections filters the incoming list and
 * appends a marker item whose info_type_2 is "-100". getItemViewType maps that marker to view type
 * -1, so onCreateViewHolder inflates the banner layout and onBindViewHolder routes the position to
 * bindBanner; every other position goes through bindSection. Taps on movies, "more" and the banner
 * each send a DataPointReporter click event first and then navigate through MovieNavigator or
 * HomeActivity. Holder sizes come from the screen width read once in the constructor.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.CategorySectionBean;
import com.jaltelor.jaltelor.ui.activity.HomeActivity;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions index straight into this list: the kept sections in input order, then the
     * marker item last. It is only ever cleared and refilled, never replaced, so it is never null.
     */
    private List<CategorySectionBean.DataBeanT> sections = new ArrayList<CategorySectionBean.DataBeanT>();
    private Activity activity;

    /**
     * Created on the first onCreateViewHolder call from the activity, not in the constructor.
     */
    private LayoutInflater inflater;
    /**
     * Passed as the first argument of every reportCategoryClick call made by this adapter.
     */
    private String sourceTag;

    /**
     * Read once in the constructor, so a later change in screen width is not seen by holders
     * created afterwards.
     */
    private final int screenWidth;

    public MovieSectionAdapter(Activity activity, String sourceTag) {

        this.activity = activity;
        this.sourceTag = sourceTag;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's class was fixed in onCreateViewHolder from getItemViewType, so this check
        // sends each position to the binder that matches its layout.
        if (holder instanceof SectionViewHolder) {

            bindSection((SectionViewHolder) holder, position);

        } else if (holder instanceof BannerViewHolder) {

            bindBanner((BannerViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        // Only getItemViewType's marker case returns -1; every other type value gets the section
        // layout.
        if (viewType == -1) {

            View view = inflater.inflate(R.layout.s6forget_maximum, parent, false);
            return new BannerViewHolder(view);
        } else {

            View view = inflater.inflate(R.layout.f21delay_tube, parent, false);
            return new SectionViewHolder(view);
        }
    }

    /**
     * A null or empty argument leaves the current contents untouched. Otherwise the list is
     * rebuilt, and the banner marker is appended only if at least one section survives the filter.
     * Example: four sections, one of which has two movies, give three sections plus the marker, so
     * getItemCount returns 4.
     */
    public void setSections(List<CategorySectionBean.DataBeanT> list) {

        if (list != null && list.size() > 0) {

            sections.clear();

            for (CategorySectionBean.DataBeanT item : list) {

                // bindSection reads movies at indexes 0, 1 and 2 without checks, so sections with
                // null data or fewer than three movies are dropped here to keep those reads in
                // range.
                if (item.getData() == null || item.getData().size() < 3) {
                    continue;
                }

                sections.add(item);
            }

            // add banner
            if (sections.size() > 0) {

                // Only info_type_2 is set on this bean, so when bindBanner reads getG1 and getG2
                // it gets whatever the bean holds by default.
                CategorySectionBean.DataBeanT banner = new CategorySectionBean.DataBeanT();
                banner.setInfo_type_2("-100");
                sections.add(banner);
            }
        }
    }

    /**
     * Holders are recycled, so every view state and click listener is set again on each bind
     * rather than only once when the holder is created.
     */
    private void bindSection(SectionViewHolder viewHolder, int i) {

        CategorySectionBean.DataBeanT section = sections.get(i);

        // Set on every bind because BannerViewHolder uses CENTER_INSIDE on a view with the same
        // id, in its own layout.
        viewHolder.featuredCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        viewHolder.headerLayout.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(activity, viewHolder.featuredCover, section.getCover(), R.drawable.v12trace_width);
        viewHolder.sectionTitle.setText(section.getName());

        // setSections guarantees at least three entries here. Entries beyond the third are not
        // shown.
        final List<CategorySectionBean.DataBeanX.DataBean.Movies20Bean> movies = section.getData();

        ImageLoader.loadImage(activity, viewHolder.movie0Cover, movies.get(0).getCover(), R.drawable.v12trace_width);
        viewHolder.movie0Title.setText(movies.get(0).getTitle());
        viewHolder.movie0Rate.setText(movies.get(0).getRate());
        // Rank labels and icons are constant for each row and do not depend on the data.
        viewHolder.rank0Text.setText("1");
        viewHolder.rank1Text.setText("2");
        viewHolder.rank2Text.setText("3");
        viewHolder.icon1.setImageResource(R.drawable.g3register_pages);
        viewHolder.icon0.setImageResource(R.drawable.m5disable_setting);
        viewHolder.icon2.setImageResource(R.drawable.x25manage_commuted);

        // Picks the navigation by m_type_2. "myfx" reports with "7" and calls openMovie; "tt_mflx"
        // reports with "8" and calls openExternalMovie. Any other value, or null, does nothing on
        // tap. The report is sent before navigation in both branches.
        viewHolder.movie0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.equals(movies.get(0).getM_type_2(), "myfx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", movies.get(0).getId(), movies.get(0).getTitle(), "7", section.getName(), section.getG2(), section.getName());

                    MovieNavigator.openMovie(
                            activity,
                            movies.get(0).getId(),
                            movies.get(0).getTitle(),
                            1,
                            15,
                            "",
                            ""
                    );
                } else if (TextUtils.equals(movies.get(0).getM_type_2(), "tt_mflx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", movies.get(0).getId(), movies.get(0).getTitle(), "8", section.getName(), section.getG2(), section.getName());

                    MovieNavigator.openExternalMovie(
                            activity,
                            movies.get(0).getId() + "" ,
                            "",
                            "",
                            15,
                            2,
                            movies.get(0).getTitle(),
                            4,
                            "",
                            ""
                    );
                }
            }
        });

        // Slot 1 repeats slot 0's binding and tap logic with index 1. Here the id is turned into a
        // string with + "" before it is passed to openMovie.
        ImageLoader.loadImage(activity, viewHolder.movie1Cover, movies.get(1).getCover(), R.drawable.v12trace_width);
        viewHolder.movie1Title.setText(movies.get(1).getTitle());
        viewHolder.movie1Rate.setText(movies.get(1).getRate());
        viewHolder.movie1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.equals(movies.get(1).getM_type_2(), "myfx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", movies.get(1).getId(), movies.get(1).getTitle(), "7", section.getName(), section.getG2(), section.getName());

                    MovieNavigator.openMovie(
                            activity,
                            movies.get(1).getId() + "",
                            movies.get(1).getTitle(),
                            1,
                            15,
                            "",
                            ""
                    );
                } else if (TextUtils.equals(movies.get(1).getM_type_2(), "tt_mflx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", movies.get(1).getId(), movies.get(1).getTitle(), "8", section.getName(), section.getG2(), section.getName());

                    MovieNavigator.openExternalMovie(
                            activity,
                            movies.get(1).getId() + "",
                            "",
                            "",
                            15,
                            2,
                            movies.get(1).getTitle(),
                            4,
                            "",
                            ""
                    );
                }
            }
        });

        // Slot 2 follows the same pattern with index 2.
        ImageLoader.loadImage(activity, viewHolder.movie2Cover, movies.get(2).getCover(), R.drawable.v12trace_width);
        viewHolder.movie2Title.setText(movies.get(2).getTitle());
        viewHolder.movie2Rate.setText(movies.get(2).getRate());

        viewHolder.movie2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.equals(movies.get(2).getM_type_2(), "myfx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", movies.get(2).getId(), movies.get(2).getTitle(), "7", section.getName(), section.getG2(), section.getName());

                    MovieNavigator.openMovie(
                            activity,
                            movies.get(2).getId() + "",
                            movies.get(2).getTitle(),
                            1,
                            15,
                            "",
                            ""
                    );
                } else if (TextUtils.equals(movies.get(2).getM_type_2(), "tt_mflx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", movies.get(2).getId(), movies.get(2).getTitle(), "8", section.getName(), section.getG2(), section.getName());

                    MovieNavigator.openExternalMovie(
                            activity,
                            movies.get(2).getId() + "",
                            "",
                            "",
                            15,
                            2,
                            movies.get(2).getTitle(),
                            4,
                            "",
                            ""
                    );
                }
            }
        });

        // Reports with "8" and "9" and empty movie fields, then opens HomeActivity with "1" and
        // this section's g1 and g2.
        viewHolder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataPointReporter.reportCategoryClick(sourceTag, "8", "", "", "9", section.getName(), section.getG2(), section.getName());

                HomeActivity.start(
                        activity,
                        "1",
                        section.getG1(),
                        section.getG2()
                );
            }
        });
    }

    /**
     * Draws a fixed drawable and takes no data from the item except g1 and g2, which are read when
     * the banner is tapped.
     */
    private void bindBanner(BannerViewHolder viewHolder, int i) {

        final CategorySectionBean.DataBeanT item = sections.get(i);

        viewHolder.bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        viewHolder.bannerImage.setImageResource(R.drawable.k14meta_invalid);

        viewHolder.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the section taps, this report sends empty strings for every name and
                // group field.
                DataPointReporter.reportCategoryClick(sourceTag, "13", "", "", "9", "", "", "");

                HomeActivity.start(
                        activity,
                        "1",
                        item.getG1(),
                        item.getG2()
                );
            }
        });
    }

    /**
     * Detects the marker by its "-100" info_type_2. Every other item falls back to the
     * RecyclerView default of 0, so only two view types ever occur.
     */
    @Override
    public int getItemViewType(int position) {

        if (TextUtils.equals(sections.get(position).getInfo_type_2(), "-100")) {

            return -1;
        } else  {

            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Includes the trailing banner marker when one was added.
        return sections.size();
    }

    /**
     * Looks up every child view once at creation and sizes the featured area from screenWidth.
     * bindSection then only fills in content.
     */
    private class SectionViewHolder extends RecyclerView.ViewHolder {

        LinearLayout headerLayout;
        RelativeLayout featuredLayout;
        RelativeLayout movie0Layout;
        RelativeLayout movie1Layout;
        RelativeLayout movie2Layout;

        ImageView featuredCover;
        TextView sectionTitle;

        ImageView movie0Cover;
        TextView movie0Title;
        TextView movie0Rate;
        ImageView icon1;

        ImageView movie1Cover;
        TextView movie1Title;
        TextView movie1Rate;
        TextView rank1Text;

        ImageView icon0;

        ImageView movie2Cover;
        TextView movie2Title;
        TextView movie2Rate;
        TextView rank2Text;

        ImageView icon2;

        TextView moreText;

        TextView rank0Text;

        public SectionViewHolder(View itemView) {
            super(itemView);

            // Ids are resolved against this holder's own inflated layout, f21delay_tube.
            headerLayout = (LinearLayout) itemView.findViewById(R.id.dbHP);
            featuredLayout = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            movie0Layout = (RelativeLayout) itemView.findViewById(R.id.dEkw);
            movie1Layout = (RelativeLayout) itemView.findViewById(R.id.dIKS);
            movie2Layout = (RelativeLayout) itemView.findViewById(R.id.djyo);

            featuredCover = (ImageView) itemView.findViewById(R.id.dgPS);
            sectionTitle = (TextView) itemView.findViewById(R.id.dASn);

            movie0Cover = (ImageView) itemView.findViewById(R.id.dheK);
            movie0Title = (TextView) itemView.findViewById(R.id.dHbG);
            movie0Rate = (TextView) itemView.findViewById(R.id.dHhu);

            movie1Cover = (ImageView) itemView.findViewById(R.id.dENv);
            movie1Title = (TextView) itemView.findViewById(R.id.dIjV);
            movie1Rate = (TextView) itemView.findViewById(R.id.dgmz);

            movie2Cover = (ImageView) itemView.findViewById(R.id.dFYg);
            movie2Title = (TextView) itemView.findViewById(R.id.dbxd);
            movie2Rate = (TextView) itemView.findViewById(R.id.djFi);

            rank0Text = (TextView) itemView.findViewById(R.id.dhqv);
            rank1Text = (TextView) itemView.findViewById(R.id.dgZZ);
            rank2Text = (TextView) itemView.findViewById(R.id.dhsq);

            icon0 = (ImageView) itemView.findViewById(R.id.dAbX);
            icon1 = (ImageView) itemView.findViewById(R.id.dACQ);
            icon2 = (ImageView) itemView.findViewById(R.id.dded);

            moreText = (TextView) itemView.findViewById(R.id.djJY);
            // The label is set once here and not on each bind, because it does not depend on the
            // section.
            moreText.setText(LocaleStrings.getInstance().getString(443));

            // Values are multiplied before dividing so the integer math keeps precision. Written
            // as 3 / 5 first, the result would be 0. Example: with a screen width of 1080, the
            // width is 1080 * 3 / 5 = 648. If dp2px(102) yields 306, the height is 306 * 18 / 5 =
            // 1101 after truncation.
            ViewGroup.LayoutParams layoutParams = featuredLayout.getLayoutParams();
            layoutParams.width = screenWidth * 3 / 5;
            layoutParams.height = ResourceUtil.dp2px(activity, 102.0F) * 18 / 5;
            featuredLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = featuredCover.getLayoutParams();
            layoutParams2.width = screenWidth * 3 / 5;

            // The cover is slightly shorter than its container. If dp2px(100) yields 300, this
            // gives 300 * 33 / 10 = 990, against 1101 for the layout.
            layoutParams2.height = ResourceUtil.dp2px(activity, 100.0F) * 33 / 10;
            featuredCover.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Reads dgPS from the s6forget_maximum layout. This is the same id name that SectionViewHolder
     * uses for the featured cover.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);

            bannerImage = (ImageView) itemView.findViewById(R.id.dgPS);

            ViewGroup.LayoutParams layoutParams2 = bannerImage.getLayoutParams();
            // One fifth of the screen width, so 1080 gives 216. The height uses the same formula
            // as featuredLayout, so the banner row matches a section row's featured height.
            layoutParams2.width = screenWidth * 1 / 5;
            layoutParams2.height = ResourceUtil.dp2px(activity, 102.0F) * 18 / 5;

            bannerImage.setLayoutParams(layoutParams2);
        }
    }
}
