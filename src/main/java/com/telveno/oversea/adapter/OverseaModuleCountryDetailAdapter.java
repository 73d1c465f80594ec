/*
 * Shows one country's detail page as a single RecyclerView list: a header with the country's
 * banner, score rings and like count, then one row per project category, then success cases,
 * advice articles, Q&A, and a footer. Callers feed each section through its own setter. Each
 * setter stores the data, calls updateDate() to rebuild the position-to-view-type map and row
 * count, then calls notifyDataSetChanged(). getItemViewType() reads that map, onCreateViewHolder()
 * inflates the matching layout, and onBindViewHolder() fills each row and wires clicks that open
 * other activities.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.AccountPasswordLoginActivity;
import com.telveno.oversea.activity.FastLoginActivity;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleInformationActivity;
import com.telveno.oversea.activity.OverseaModuleInteractionAnswerDetailActivity;
import com.telveno.oversea.activity.OverseaModuleQuestionActivity;
import com.telveno.oversea.activity.OverseaModuleQuestionListActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.custom.RoundProgressBar;
import com.telveno.oversea.data.OverseaModuleCountryDetailData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.utils.BlurUtils;
import com.telveno.oversea.utils.CacheUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter with mixed row types. Row positions are not stored with the data; updateDate() derives
 * them from whichever section lists are present.
 */
public class OverseaModuleCountryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View type codes, stored as values in mTypeMap and switched on in onCreateViewHolder(); the
     * footer type has no data of its own.
     */
    private static final int TYPE_COUNTRY_INFO = 0;
    private static final int TYPE_PROJECT_INFO = 1;
    private static final int TYPE_SUCCESS_CASE = 2;
    private static final int TYPE_COUNTRY_ADVICE = 3;
    private static final int TYPE_INTERACTION_ANSWER = 4;
    private static final int TYPE_BOTTOM_ICON = 5;
    /**
     * Adapter position of the first project-category row, so position - mProjectInfoCurrent is the
     * index into mProjectInfo; set only by updateDate().
     */
    private int mProjectInfoCurrent = 0;
    /**
     * Becomes true the first time the header row is bound; from then on the rings are set directly
     * instead of animated.
     */
    private boolean mProgressLoad = false;
    private LayoutInflater mInflater;
    private OverseaModuleCountryDetailData.Country_info mCountryInfo;
    /**
     * Like state passed to setCountryData(); 0 shows the "not praised" icon and any other value
     * shows the "praised" icon.
     */
    private int mIsLiked;
    private List<OverseaModuleCountryDetailData.Project_info> mProjectInfo;
    private List<OverseaModuleCountryDetailData.Country_success_case> mCountrySuccessCase;
    private List<OverseaModuleCountryDetailData.Country_advice> mCountryAdvice;
    private List<OverseaModuleCountryDetailData.Interaction_answer> mInteractionAnswer;
    /**
     * Row count returned by getItemCount(); 0 until the first setter call, at least 1 after it
     * because the footer is always added.
     */
    private int mCount = 0;
    /**
     * Maps each adapter position 0..mCount-1 to a TYPE_* constant; updateDate() fills every key in
     * that range, one per row.
     */
    private Map<Integer,Integer> mTypeMap;
    /**
     * Receives header like clicks; set by setOnCountryPraiseClickListener(), not by the
     * constructor.
     */
    private OnCountryPraiseClickListener onCountryPraiseClickListener;

    /**
     * Only builds the inflater and an empty type map; the list shows no rows until a setter runs
     * updateDate().
     */
    public OverseaModuleCountryDetailAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside getItemCount() always have a key, because updateDate() writes keys
        // 0..mCount-1 in step with mCount; only a position at or past the map size yields -1.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each layout with attachToRoot false, so RecyclerView attaches the view itself;
        // each type gets its own holder class, which onBindViewHolder() then tests with
        // instanceof.
        switch (viewType) {
            case TYPE_COUNTRY_INFO:
                View view0 = mInflater.inflate(R.layout.item_oversea_module_country_detail_adapter_country_info, parent, false);
                return new CountryInfoViewHolder(view0);
            case TYPE_PROJECT_INFO:
                View view1 = mInflater.inflate(R.layout.item_oversea_module_country_detail_adapter_project_info, parent, false);
                return new ProjectInfoViewHolder(view1);
            case TYPE_SUCCESS_CASE:
                View view2 = mInflater.inflate(R.layout.item_oversea_module_country_detail_adapter_success_case, parent, false);
                return new SuccessCaseViewHolder(view2);
            case TYPE_COUNTRY_ADVICE:
                View view3 = mInflater.inflate(R.layout.item_oversea_module_country_detail_adapter_country_advice, parent, false);
                return new CountryAdviceViewHolder(view3);
            case TYPE_INTERACTION_ANSWER:
                View view4 = mInflater.inflate(R.layout.item_oversea_module_country_detail_adapter_interaction_answer, parent, false);
                return new InteractionAnswerViewHolder(view4);
            case TYPE_BOTTOM_ICON:
                View view5 = mInflater.inflate(R.layout.item_oversea_module_country_detail_adapter_bottom_icon, parent, false);
                return new BottomIconViewHolder(view5);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class rather than on the view type; a BottomIconViewHolder
        // matches no branch, so the footer gets no binding at all.
        if (holder instanceof CountryInfoViewHolder) {
            // Header row: the banner goes into the foreground image, the like count and icon
            // follow mIsLiked, and the rating bar shows half the overall score, for example "8.6"
            // gives 4.3 stars.
            ImageLoader.getInstance().displayImage(mCountryInfo.getBanner_m(), ((CountryInfoViewHolder)holder).iv_country_des, ImageLoaderOptions.list_options);
            ((CountryInfoViewHolder)holder).tv_praise.setText(""+mCountryInfo.getLiked());
            if (mIsLiked == 0) {
                ((CountryInfoViewHolder)holder).tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.country_detail_praise_false, 0, 0, 0);
            } else {
                ((CountryInfoViewHolder)holder).tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.country_detail_praise_true, 0, 0, 0);
            }
            // Loads the same banner URL a second time as a bitmap, apart from displayImage()
            // above, so a blurred copy can fill the background. Only completion is handled, so a
            // failed load leaves the background as it was.
            ImageLoader.getInstance().loadImage(mCountryInfo.getBanner_m(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((CountryInfoViewHolder)holder).iv_image_bg.setImageBitmap(BlurUtils.blurBitmap(loadedImage, 25f, context));
                }
            });
            ((CountryInfoViewHolder)holder).ratingBar.setRating(Float.parseFloat(mCountryInfo.getScore())/2);
            ((CountryInfoViewHolder)holder).tv_star.setText(""+mCountryInfo.getScore());
            ((CountryInfoViewHolder)holder).tv_name_en.setText(mCountryInfo.getName_en());
            // Flag and Chinese name come from the same Country_info; every header field reads
            // mCountryInfo, which setCountryData() stores only when it is non-null.
            ImageLoader.getInstance().displayImage(mCountryInfo.getNational_flag(), ((CountryInfoViewHolder)holder).iv_national_flag, ImageLoaderOptions.list_options);
            ((CountryInfoViewHolder)holder).tv_name_cn.setText(mCountryInfo.getName());
            // Animate the five score rings only once, each on its own thread
            if (!mProgressLoad) {
                // Set before the threads start, so a later bind, for example after
                // notifyDataSetChanged, sets the rings straight to their final values and does
                // not start the animation again.
                mProgressLoad = true;
                // Each thread counts its ring from 0 up to score*10 with a 10 ms sleep per step.
                // The five threads run side by side, so all rings fill at the same time.
                new Thread(new Runnable() {
                    public void run() {
                        // The loop bound is the parsed score times ten, and i stops at the last
                        // whole number not above it. For example "4.5" gives 45, so there are 46
                        // steps of 10 ms, about 460 ms. This needs at least five entries in
                        // getScore_info(), because threads index 0 to 4.
                        for (int i = 0; i <= Float.parseFloat(mCountryInfo.getScore_info().get(0).getScore()) * 10; i++) {
                            ((CountryInfoViewHolder)holder).rpb_one.setProgress(i);
                            // postInvalidate() is the View call meant for non-UI threads; it asks
                            // for a redraw after each progress step.
                            SystemClock.sleep(10);
                            ((CountryInfoViewHolder)holder).rpb_one.postInvalidate();
                        }
                    }
                }).start();
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i <= Float.parseFloat(mCountryInfo.getScore_info().get(1).getScore()) * 10; i++) {
                            ((CountryInfoViewHolder)holder).rpb_two.setProgress(i);
                            SystemClock.sleep(10);
                            ((CountryInfoViewHolder)holder).rpb_two.postInvalidate();
                        }
                    }
                }).start();
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i <= Float.parseFloat(mCountryInfo.getScore_info().get(2).getScore()) * 10; i++) {
                            ((CountryInfoViewHolder)holder).rpb_three.setProgress(i);
                            SystemClock.sleep(10);
                            ((CountryInfoViewHolder)holder).rpb_three.postInvalidate();
                        }
                    }
                }).start();
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i <= Float.parseFloat(mCountryInfo.getScore_info().get(3).getScore()) * 10; i++) {
                            ((CountryInfoViewHolder)holder).rpb_four.setProgress(i);
                            SystemClock.sleep(10);
                            ((CountryInfoViewHolder)holder).rpb_four.postInvalidate();
                        }
                    }
                }).start();
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i <= Float.parseFloat(mCountryInfo.getScore_info().get(4).getScore()) * 10; i++) {
                            ((CountryInfoViewHolder)holder).rpb_five.setProgress(i);
                            SystemClock.sleep(10);
                            ((CountryInfoViewHolder)holder).rpb_five.postInvalidate();
                        }
                    }
                }).start();
            } else {
                // Later binds skip the animation and set each ring to its final value through
                // setRingProgress(), which uses the same score*10 scale as the threads.
                setRingProgress(((CountryInfoViewHolder)holder).rpb_one, mCountryInfo.getScore_info().get(0).getScore());
                setRingProgress(((CountryInfoViewHolder)holder).rpb_two, mCountryInfo.getScore_info().get(1).getScore());
                setRingProgress(((CountryInfoViewHolder)holder).rpb_three, mCountryInfo.getScore_info().get(2).getScore());
                setRingProgress(((CountryInfoViewHolder)holder).rpb_four, mCountryInfo.getScore_info().get(3).getScore());
                setRingProgress(((CountryInfoViewHolder)holder).rpb_five, mCountryInfo.getScore_info().get(4).getScore());
            }
            ((CountryInfoViewHolder)holder).tv_one.setText(mCountryInfo.getScore_info().get(0).getScore());
            ((CountryInfoViewHolder)holder).tv_two.setText(mCountryInfo.getScore_info().get(1).getScore());
            ((CountryInfoViewHolder)holder).tv_three.setText(mCountryInfo.getScore_info().get(2).getScore());
            ((CountryInfoViewHolder)holder).tv_four.setText(mCountryInfo.getScore_info().get(3).getScore());
            ((CountryInfoViewHolder)holder).tv_five.setText(mCountryInfo.getScore_info().get(4).getScore());
            ((CountryInfoViewHolder)holder).tv_des.setText(mCountryInfo.getDescription());
            ((CountryInfoViewHolder)holder).rl_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only forwards the click; the adapter changes neither the count nor mIsLiked
                    // here, so the caller must call setCountryData() again for a new like state to
                    // appear.
                    onCountryPraiseClickListener.OnCountryPraise();
                }
            });
        } else if (holder instanceof ProjectInfoViewHolder) {
            ((ProjectInfoViewHolder)holder).tv_country.setText(mProjectInfo.get(position - mProjectInfoCurrent).getCata_name());
            ((ProjectInfoViewHolder)holder).rl_title.setOnClickListener(new View.OnClickListener() {
                // The title click opens the service project list for this country, with the row's
                // category as parent_id.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectActivity.class);
                    intent.putExtra("country_id", mCountryInfo.getC_id());
                    // Maps the adapter position to a category index. With a header at 0,
                    // mProjectInfoCurrent is 1, so position 3 reads mProjectInfo.get(2).
                    intent.putExtra("parent_id", mProjectInfo.get(position - mProjectInfoCurrent).getCata_id());
                    // cata_id is passed as the literal 0, with the category carried only by
                    // parent_id.
                    intent.putExtra("cata_id", 0);
                    context.startActivity(intent);
                }
            });
            // A category with no projects gets a null adapter, so a recycled holder does not keep
            // another category's project list.
            if (mProjectInfo.get(position - mProjectInfoCurrent).getProject_info() != null && mProjectInfo.get(position - mProjectInfoCurrent).getProject_info().size() > 0) {
                ((ProjectInfoViewHolder)holder).mlv_list.setAdapter(new OverseaModuleCountryDetailProjectInfoAdapter(context, mProjectInfo.get(position - mProjectInfoCurrent).getProject_info()));
            } else {
                ((ProjectInfoViewHolder)holder).mlv_list.setAdapter(null);
            }
            ((ProjectInfoViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // i is the tapped row of the nested list, used as an index into the same
                // getProject_info() list that built its adapter.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                    intent.putExtra("project_id", mProjectInfo.get(position - mProjectInfoCurrent).getProject_info().get(i).getProject_id());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof SuccessCaseViewHolder) {
            ((SuccessCaseViewHolder)holder).rl_title.setOnClickListener(new View.OnClickListener() {
                // Title click opens the information list with type "1"; the article detail below
                // passes the same "1", so both screens stay on success cases.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
            // updateDate() adds this row only when the list is non-empty, and this check repeats
            // that rule before building the nested adapter.
            if (mCountrySuccessCase != null && mCountrySuccessCase.size() > 0) {
                ((SuccessCaseViewHolder)holder).mlv_list.setAdapter(new OverseaModuleCountryDetailSuccessCaseAdapter(context, mCountrySuccessCase));
            }
            ((SuccessCaseViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    // The article id is turned into a String by concatenation before being put in
                    // the intent.
                    intent.putExtra("article_id", ""+mCountrySuccessCase.get(i).getId());
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof CountryAdviceViewHolder) {
            ((CountryAdviceViewHolder)holder).rl_title.setOnClickListener(new View.OnClickListener() {
                // Same flow as the success-case section, but with type "2" for advice articles,
                // both here and in the detail intent below.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleInformationActivity.class);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            });
            if (mCountryAdvice != null && mCountryAdvice.size() > 0) {
                ((CountryAdviceViewHolder)holder).mlv_list.setAdapter(new OverseaModuleCountryDetailCountryAdviceAdapter(context, mCountryAdvice));
            }
            ((CountryAdviceViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, OverseaModuleInforemationDetailActivity.class);
                    // Like the success cases, the id goes in as a String and i indexes
                    // mCountryAdvice directly.
                    intent.putExtra("article_id", ""+mCountryAdvice.get(i).getId());
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof InteractionAnswerViewHolder) {
            ((InteractionAnswerViewHolder)holder).mlv_list.setAdapter(new OverseaModuleCountryDetailInteractionAnswerAdapter(context, mInteractionAnswer));
            ((InteractionAnswerViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    Intent intent = new Intent(context, OverseaModuleInteractionAnswerDetailActivity.class);
                    // question_id is passed in whatever type getId() returns, unlike the article
                    // ids above, which are made into Strings.
                    intent.putExtra("question_id", mInteractionAnswer.get(pos).getId());
                    context.startActivity(intent);
                }
            });
            ((InteractionAnswerViewHolder)holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                // Tapping the section area opens the full question list, with country_id as a
                // String; setCountryData() must have run for mCountryInfo to be set.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleQuestionListActivity.class);
                    intent.putExtra("country_id", ""+mCountryInfo.getC_id());
                    context.startActivity(intent);
                }
            });
            ((InteractionAnswerViewHolder)holder).tv_answer.setOnClickListener(new View.OnClickListener() {
                // Asking a question needs a login. An empty "mtoken" in the cache, read with "" as
                // the default, counts as logged out, and then the stored "is_fast_login" flag,
                // true by default, picks which login screen opens.
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                        if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true)) {
                            context.startActivity(new Intent(context, FastLoginActivity.class));
                        } else {
                            context.startActivity(new Intent(context, AccountPasswordLoginActivity.class));
                        }
                    } else {
                        // Only a non-empty token reaches the question form, which gets the country
                        // id as a String.
                        Intent intent = new Intent(context, OverseaModuleQuestionActivity.class);
                        intent.putExtra("country_id", ""+mCountryInfo.getC_id());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Sets the final ring value with no animation. The cast truncates, so "4.56" gives 45.6 and
     * then 45, the same end value the animation loop reaches.
     */
    private void setRingProgress(RoundProgressBar bar, String score) {
        bar.setProgress((int) (Float.parseFloat(score) * 10));
        bar.postInvalidate();
    }

    // Rebuilds the position -> view type map from the sections that currently have data
    private void updateDate() {
        // Always lays sections out in this order: header, one row per project category, success
        // cases, advice, Q&A, footer. Setter order therefore does not change the layout. For
        // example, a header, three categories, success cases, no advice and Q&A give positions 0;
        // 1-3; 4; 5; 6, with mCount 7 and mProjectInfoCurrent 1.
        mCount = 0;
        mTypeMap.clear();
        if (mCountryInfo != null) {
            mTypeMap.put(mCount, TYPE_COUNTRY_INFO);
            mCount++;
        }
        if (mProjectInfo != null && mProjectInfo.size() > 0) {
            // Written only when categories exist; with no header it becomes 0, so the first
            // category row is position 0.
            mProjectInfoCurrent = mCount;
            for (int i = 0; i < mProjectInfo.size(); i++) {
                mTypeMap.put(mCount, TYPE_PROJECT_INFO);
                mCount++;
            }
        }
        if (mCountrySuccessCase != null && mCountrySuccessCase.size() > 0) {
            mTypeMap.put(mCount, TYPE_SUCCESS_CASE);
            mCount++;
        }
        if (mCountryAdvice != null && mCountryAdvice.size() > 0) {
            mTypeMap.put(mCount, TYPE_COUNTRY_ADVICE);
            mCount++;
        }
        if (mInteractionAnswer != null && mInteractionAnswer.size() > 0) {
            mTypeMap.put(mCount, TYPE_INTERACTION_ANSWER);
            mCount++;
        }
        // The footer is added on every rebuild, so it is always the last row.
        mTypeMap.put(mCount, TYPE_BOTTOM_ICON);
        mCount++;
    }

    /**
     * A null country_info is ignored along with isLiked, so the like state can only change
     * together with the country data.
     */
    public void setCountryData(OverseaModuleCountryDetailData.Country_info country_info, int isLiked) {
        if (country_info != null) {
            mCountryInfo = country_info;
            mIsLiked = isLiked;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Like the other list setters, a null or empty list is ignored, so a section, once shown,
     * cannot be cleared through its setter.
     */
    public void setProjectCataData(List<OverseaModuleCountryDetailData.Project_info> project_cata) {
        if (project_cata != null && project_cata.size() > 0) {
            mProjectInfo = project_cata;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Each setter rebuilds the whole type map and refreshes every row, not just the section it
     * sets.
     */
    public void setSuccessCaseData(List<OverseaModuleCountryDetailData.Country_success_case> country_success_case) {
        if (country_success_case != null && country_success_case.size() > 0) {
            mCountrySuccessCase = country_success_case;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores advice articles for the single advice row placed after success cases.
     */
    public void setCountryAdviceData(List<OverseaModuleCountryDetailData.Country_advice> country_advice) {
        if (country_advice != null && country_advice.size() > 0) {
            mCountryAdvice = country_advice;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the Q&A list, and the InteractionAnswerViewHolder binding builds its adapter from it
     * with no further check.
     */
    public void setInteractionAnswerData(List<OverseaModuleCountryDetailData.Interaction_answer> interaction_answer) {
        if (interaction_answer != null && interaction_answer.size() > 0) {
            mInteractionAnswer = interaction_answer;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds with whatever data is already stored; if no setter has stored anything, the list
     * becomes only the footer, with mCount 1.
     */
    public void setBottomIcon() {
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Holds the header views. The five RoundProgressBar/TextView pairs follow getScore_info()
     * entries 0 to 4 in order.
     */
    class CountryInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image_bg;
        ImageView iv_country_des;
        RelativeLayout rl_praise;
        TextView tv_praise;
        RatingBar ratingBar;
        TextView tv_star;
        TextView tv_name_en;
        ImageView iv_national_flag;
        TextView tv_name_cn;
        RoundProgressBar rpb_one;
        RoundProgressBar rpb_two;
        RoundProgressBar rpb_three;
        RoundProgressBar rpb_four;
        RoundProgressBar rpb_five;
        TextView tv_one;
        TextView tv_two;
        TextView tv_three;
        TextView tv_four;
        TextView tv_five;
        TextView tv_des;

        public CountryInfoViewHolder(View itemView) {
            super(itemView);
            iv_image_bg = (ImageView) itemView.findViewById(R.id.iv_image_bg);
            iv_country_des = (ImageView) itemView.findViewById(R.id.iv_country_des);
            tv_praise = (TextView) itemView.findViewById(R.id.tv_praise);
            rl_praise = (RelativeLayout) itemView.findViewById(R.id.rl_praise);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            tv_star = (TextView) itemView.findViewById(R.id.tv_star);
            tv_name_en = (TextView) itemView.findViewById(R.id.tv_name_en);
            iv_national_flag = (ImageView) itemView.findViewById(R.id.iv_national_flag);
            tv_name_cn = (TextView) itemView.findViewById(R.id.tv_name_cn);
            rpb_one = (RoundProgressBar) itemView.findViewById(R.id.rpb_one);
            rpb_two = (RoundProgressBar) itemView.findViewById(R.id.rpb_two);
            rpb_three = (RoundProgressBar) itemView.findViewById(R.id.rpb_three);
            rpb_four = (RoundProgressBar) itemView.findViewById(R.id.rpb_four);
            rpb_five = (RoundProgressBar) itemView.findViewById(R.id.rpb_five);
            tv_one = (TextView) itemView.findViewById(R.id.tv_one);
            tv_two = (TextView) itemView.findViewById(R.id.tv_two);
            tv_three = (TextView) itemView.findViewById(R.id.tv_three);
            tv_four = (TextView) itemView.findViewById(R.id.tv_four);
            tv_five = (TextView) itemView.findViewById(R.id.tv_five);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        }
    }

    /**
     * One of these per project category; tv_country shows the category name and mlv_list its
     * projects.
     */
    class ProjectInfoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_title;
        TextView tv_country;
        MyListView mlv_list;

        public ProjectInfoViewHolder(View itemView) {
            super(itemView);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            tv_country = (TextView) itemView.findViewById(R.id.tv_country);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * Title bar plus the nested list of success-case articles.
     */
    class SuccessCaseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_title;
        MyListView mlv_list;

        public SuccessCaseViewHolder(View itemView) {
            super(itemView);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * Same layout fields as the success-case holder, bound to advice articles instead.
     */
    class CountryAdviceViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_title;
        MyListView mlv_list;

        public CountryAdviceViewHolder(View itemView) {
            super(itemView);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * Nested Q&A list, an answer button that needs login, and an area that opens the full question
     * list.
     */
    class InteractionAnswerViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;
        TextView tv_answer;
        RelativeLayout rl_layout;

        public InteractionAnswerViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
            tv_answer = (TextView) itemView.findViewById(R.id.tv_answer);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
        }
    }

    /**
     * Footer holder with no fields; onBindViewHolder() leaves it as inflated.
     */
    class BottomIconViewHolder extends RecyclerView.ViewHolder {

        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for header like clicks; the adapter calls it without changing any state of its own.
     */
    public interface OnCountryPraiseClickListener {
        void OnCountryPraise();
    }

    /**
     * Must be set before the header's like area is tapped, because the click handler calls this
     * listener directly.
     */
    public void setOnCountryPraiseClickListener(OnCountryPraiseClickListener onCountryPraiseClickListener) {
        this.onCountryPraiseClickListener = onCountryPraiseClickListener;
    }
}
