/*
 * Shows the overseas list filter as a vertical list of three groups, read by index: 0 for country,
 * 1 for parent category and 2 for sub-category, each holding checkable values. newInstance packs
 * the groups and the current selection into arguments, and onCreateView unpacks them, ticks the
 * matching values and binds the adapter. Taps change only the pending mTemp* ids and checked
 * flags. Choosing a group-1 value also posts a request whose reply replaces the sub-category
 * group. Reset and confirm act on the pending state, and confirm copies it into the committed ids
 * and passes them to the registered listener.
 */
package com.telveno.oversea.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleScreenFragmentAdapter;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海外直邮列表筛选fragment
 * 实现功能:海外直邮列表筛选fragment
 */
public class OverseaModuleScreenFragment extends Fragment implements View.OnClickListener, OverseaModuleScreenFragmentAdapter.OverseaModuleScreenFragmentItemClickListener , ShoppingRequestCallBack {
    /**
     * Kept across view recreation, so the layout is inflated only once while the instance lives.
     */
    private View mView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TextView mTvReset, mTvCommit;
    private OverseaModuleScreenFragmentAdapter mOverseaModuleScreenFragmentAdapter;
    /**
     * Groups taken from the arguments; initFilterStatus reads indexes 0 to 2, so the list needs at
     * least three entries.
     */
    private List<OverseaModuleServiceProjectData.Filter_data> mFilterData;
    /**
     * Working list the adapter is refreshed with after each tap or reset; its entries are the same
     * objects as in mFilterData, so checked flags set through either list show in both.
     */
    private List<OverseaModuleServiceProjectData.Filter_data> mTempFilterData = new ArrayList<OverseaModuleServiceProjectData.Filter_data>();
    /**
     * Request id passed with the sub-category request and matched in onRequestSuccess to route its
     * reply.
     */
    private static final int GET_OVERSEA_MODULE_SCREENT_FRAGMENT_CATA_INFO = 0;
    //筛选条件
    private int mCountryId = 0;
    private int mParentId = 0;
    private int mCataId = 0;
    //筛选条件
    private int mTempCountryId = 0;
    private int mTempParentId = 0;
    private int mTempCataId = 0;

    /**
     * Receives the committed ids on confirm; it must be set before tv_commit is clicked, since
     * refreshData calls it without a null check.
     */
    private OverseaModuleScreenFragmentCommitClickListener overseaModuleScreenFragmentCommitClickListener;

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String FILTER_INFO = "filter_info";
    private static final String COUNTRY_ID = "country_id";
    private static final String PARENT_ID = "parent_id";
    private static final String CATA_ID = "cata_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            //获取对象
            mView = View.inflate(getActivity(), R.layout.drawer_right_fragment_oversea_module_screen, null);
        }
        // Arguments are read again on each view creation, so the committed ids and checked flags
        // go back to those passed to newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFilterData = (List<OverseaModuleServiceProjectData.Filter_data>) bundle.getSerializable(FILTER_INFO);
            mCountryId = bundle.getInt(COUNTRY_ID);
            mParentId = bundle.getInt(PARENT_ID);
            mCataId = bundle.getInt(CATA_ID);
            //完善私有数据
            mTempFilterData = new ArrayList<OverseaModuleServiceProjectData.Filter_data>();
            //设置逻辑所需变量的值
            mTempCountryId = mCountryId;
            mTempParentId = mParentId;
            mTempCataId = mCataId;
        }
        initResoureceId();
        initListener();
        initData();
        return mView;
    }

    /**
     * 备份数据，以便重置功能的使用
     **/
    private void copyFilterData() {
        // Appends the group references, not copies of them.
        for (int i = 0; i < mFilterData.size(); i++) {
            mTempFilterData.add(mFilterData.get(i));
        }
    }

    /**
     * 为控件添加监听事件
     **/
    private void initListener() {
        mTvReset.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
    }

    /**
     * 初始化相关条件
     **/
    private void initResoureceId() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mTvReset = (TextView) mView.findViewById(R.id.tv_reset);
        mTvCommit = (TextView) mView.findViewById(R.id.tv_commit);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * 初始化数据，描绘页面
     **/
    private void initData() {
        // With no groups no adapter is set, and clicks do nothing visible apart from confirm,
        // which still sends the ids.
        if (mFilterData != null && mFilterData.size() > 0) {
            initFilterStatus();
            mOverseaModuleScreenFragmentAdapter = new OverseaModuleScreenFragmentAdapter(getActivity(),mFilterData );
            mRecyclerView.setAdapter(mOverseaModuleScreenFragmentAdapter);
            mOverseaModuleScreenFragmentAdapter.setOnOverseaModuleScreenFragmentItemClickListener(OverseaModuleScreenFragment.this);
        }
    }

    /**
     * 初始化筛选条件的状态
     **/
    private void initFilterStatus() {
        //赋予默认值
        if (mFilterData.get(0) != null && mFilterData.get(0).getFilter_value_name() != null && mFilterData.get(0).getFilter_value_name().size() > 0) {
            // Clears every value in the first three groups before the matching pass below, so at
            // most the values whose id equals the committed id stay ticked.
            for (int i = 0; i < mFilterData.get(0).getFilter_value_name().size(); i++) {
                mFilterData.get(0).getFilter_value_name().get(i).setChecked(false);
            }
        }
        if (mFilterData.get(1) != null && mFilterData.get(1).getFilter_value_name() != null && mFilterData.get(1).getFilter_value_name().size() > 0) {
            for (int i = 0; i < mFilterData.get(1).getFilter_value_name().size(); i++) {
                mFilterData.get(1).getFilter_value_name().get(i).setChecked(false);
            }
        }
        if (mFilterData.get(2) != null && mFilterData.get(2).getFilter_value_name() != null && mFilterData.get(2).getFilter_value_name().size() > 0) {
            for (int i = 0; i < mFilterData.get(2).getFilter_value_name().size(); i++) {
                mFilterData.get(2).getFilter_value_name().get(i).setChecked(false);
            }
        }
        //针对三层相关数据的处理
        if (mFilterData.get(0) != null && mFilterData.get(0).getFilter_value_name() != null && mFilterData.get(0).getFilter_value_name().size() > 0) {
            // An id of 0 ticks nothing unless a value in the group has id 0.
            for (int i = 0; i < mFilterData.get(0).getFilter_value_name().size(); i++) {
                if (mFilterData.get(0).getFilter_value_name().get(i).getId()==mCountryId) {
                    mFilterData.get(0).getFilter_value_name().get(i).setChecked(true);
                }
            }
        }
        if (mFilterData.get(1) != null && mFilterData.get(1).getFilter_value_name() != null && mFilterData.get(1).getFilter_value_name().size() > 0) {
            for (int i = 0; i < mFilterData.get(1).getFilter_value_name().size(); i++) {
                if (mFilterData.get(1).getFilter_value_name().get(i).getId()==mParentId) {
                    mFilterData.get(1).getFilter_value_name().get(i).setChecked(true);
                }
            }
        }
        if (mFilterData.get(2) != null && mFilterData.get(2).getFilter_value_name() != null && mFilterData.get(2).getFilter_value_name().size() > 0) {
            for (int i = 0; i < mFilterData.get(2).getFilter_value_name().size(); i++) {
                if (mFilterData.get(2).getFilter_value_name().get(i).getId()==mCataId) {
                    mFilterData.get(2).getFilter_value_name().get(i).setChecked(true);
                }
            }
        }
        //备份数据
        copyFilterData();
    }

    /**
     * 创建实例，并传递筛选数据及当前筛选条件
     **/
    public static OverseaModuleScreenFragment newInstance(List<OverseaModuleServiceProjectData.Filter_data> filter, int country_id, int parent_id, int cata_id) {
        Bundle bundle = new Bundle();
        // The cast needs a list that is Serializable at runtime. The ints are boxed to Integer,
        // which Bundle.getInt reads back, defaulting to 0 when absent.
        bundle.putSerializable(FILTER_INFO, (Serializable) filter);
        bundle.putSerializable(COUNTRY_ID, country_id);
        bundle.putSerializable(PARENT_ID, parent_id);
        bundle.putSerializable(CATA_ID, cata_id);
        OverseaModuleScreenFragment overseaModuleScreenFragment = new OverseaModuleScreenFragment();
        overseaModuleScreenFragment.setArguments(bundle);
        return overseaModuleScreenFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.tv_commit:
                refreshData();
                break;
            //重置
            case R.id.tv_reset:
                clearAllAttrs();
                break;
        }
    }

    /**
     * 完成点击筛选后的点击确定的逻辑
     **/
    private void refreshData() {
        // The pending ids become the committed ones, so a later view rebuilt from these fields
        // agrees with what was sent.
        mCountryId = mTempCountryId;
        mParentId = mTempParentId;
        mCataId = mTempCataId;
        overseaModuleScreenFragmentCommitClickListener.OverseaModuleScreenFragmentCommitClick(mCountryId,mParentId,mCataId);
    }

    /**
     * 重置所有属性
     */
    private void clearAllAttrs() {
        // Pending ids drop to 0 while each non-empty group ticks its first value. For example, a
        // country group with values of ids 0, 3 and 7 ends with id 0 ticked. The committed ids are
        // left alone until confirm.
        mTempCountryId = 0;
        mTempParentId = 0;
        mTempCataId = 0;
        for (int i = 0; i < mTempFilterData.size(); i++) {
            if (mTempFilterData.get(i).getFilter_value_name()!=null&&mTempFilterData.get(i).getFilter_value_name().size()>0) {
                for (int j = 0; j < mTempFilterData.get(i).getFilter_value_name().size(); j++) {
                    //赋值
                    if (j == 0) {
                        mTempFilterData.get(i).getFilter_value_name().get(j).setChecked(true);
                    }else{
                        mTempFilterData.get(i).getFilter_value_name().get(j).setChecked(false);
                    }
                }
            }
        }
        // Reset may come before initData has set an adapter, such as when no groups were passed.
        if (mOverseaModuleScreenFragmentAdapter != null) {
            mOverseaModuleScreenFragmentAdapter.refreshFilterData(mTempFilterData);
        }
    }

    @Override
    public void onFilterClick(int parentPosition, int childPosition, int id) {
        if (parentPosition == 0) {
            // parentPosition is the group index. Other values change no id, but the tick loop
            // below still runs on that group.
            mTempCountryId = id;
        } else if (parentPosition == 1) {
            mTempParentId = id;
            // The previous sub-category belongs to the old parent, so it is cleared before the new
            // list is fetched. For example, tapping parent id 5 gives pending parent 5,
            // sub-category 0 and a request with "5".
            mTempCataId = 0;
            getOverseaModuleScreenFragmentCataInfo(mTempParentId);
        } else if (parentPosition == 2) {
            mTempCataId = id;
        }
        // Ticks only the values whose id equals the tapped id, making each group single-choice.
        for (int i = 0; i < mTempFilterData.get(parentPosition).getFilter_value_name().size(); i++) {
            if (mTempFilterData.get(parentPosition).getFilter_value_name().get(i).getId() == id) {
                mTempFilterData.get(parentPosition).getFilter_value_name().get(i).setChecked(true);
            } else {
                mTempFilterData.get(parentPosition).getFilter_value_name().get(i).setChecked(false);
            }
        }
        // The adapter is assumed to exist here, because only the adapter reports taps through this
        // listener.
        mOverseaModuleScreenFragmentAdapter.refreshFilterData(mTempFilterData);
    }

    /**
     * 获取海淘模块筛选条件中的第三级列表
     **/
    private void getOverseaModuleScreenFragmentCataInfo(int cata_id) {
        // The spinner is hidden in both onRequestSuccess and onRequestError. onRequestStart does
        // nothing.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // The id is sent as a decimal string.
        RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleScreenFragmentCataParam(cata_id+"");
        mDataManager.shoppingDataRequestNew(GET_OVERSEA_MODULE_SCREENT_FRAGMENT_CATA_INFO, "post", "http://api.restful.example", "ovsproject/ovsproject_cata", mParams, this);
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // Hidden before the reply is parsed, so the spinner also goes away on a failed result code
        // or a JSON error.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_SCREENT_FRAGMENT_CATA_INFO:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    // Any other result code leaves the working list unchanged.
                    if ("ok".equals(result_code)) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        //封装此处需要的数据类
                        OverseaModuleServiceProjectData.Filter_data filter_data = new OverseaModuleServiceProjectData.Filter_data();
                        filter_data.setFilter_name(object.getString("filter_name"));
                        JSONArray jsonArray = object.getJSONArray("filter_value_name");
                        List<OverseaModuleServiceProjectData.Filter_data.Filter_value_name> list = new ArrayList<OverseaModuleServiceProjectData.Filter_data.Filter_value_name>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OverseaModuleServiceProjectData.Filter_data.Filter_value_name filter_value_name = new OverseaModuleServiceProjectData.Filter_data.Filter_value_name();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            filter_value_name.setName(jsonObject1.getString("name"));
                            filter_value_name.setId(jsonObject1.getInt("id"));
                            // Marks the pending category, so the new list shows the same
                            // category that confirm will send.
                            if (mTempCataId == jsonObject1.getInt("id")) {
                                filter_value_name.setChecked(true);
                            } else {
                                filter_value_name.setChecked(false);
                            }
                            list.add(filter_value_name);
                        }
                        // With an empty array the new group keeps no value list, and the pending
                        // sub-category becomes 0 so confirm sends no stale id.
                        if (list != null && list.size() > 0) {
                            filter_data.setFilter_value_name(list);
                        } else {
                            //如果数据为空，则直接传递0
                            mTempCataId = 0;
                        }
                        // The old sub-category group is dropped and the new one appended. It lands
                        // at index 2 only when the list held exactly three groups.
                        mTempFilterData.remove(2);
                        mTempFilterData.add(filter_data);
                        mOverseaModuleScreenFragmentAdapter.refreshFilterData(mTempFilterData);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged and the previous sub-category group stays
                    // shown.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // On a failed request only the spinner is hidden. The old sub-category list stays while
        // the pending sub-category id is already 0.
        ProgressBarUtil.hide();
    }

    public void setOnOverseaModuleScreenFragmentCommitClickListener(OverseaModuleScreenFragmentCommitClickListener overseaModuleScreenFragmentCommitClickListener) {
        this.overseaModuleScreenFragmentCommitClickListener = overseaModuleScreenFragmentCommitClickListener;
    }

    /**
     * Called on confirm with the committed country, parent and sub-category ids. Any of them can
     * be 0 after a reset or a parent change.
     */
    public interface OverseaModuleScreenFragmentCommitClickListener {
        void OverseaModuleScreenFragmentCommitClick(int country_id, int parent_id, int cata_id);
    }
}
