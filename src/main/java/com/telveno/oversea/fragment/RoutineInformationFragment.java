/*
 * Shows one channel's information screen: a recommended and hot block from the category endpoint,
 * plus a paged article list, both for the channel id passed in the arguments bundle and both fed
 * into one RecyclerView adapter. Loading waits until the fragment is both visible and has its
 * view; lazyLoad then reads the channel id, wires up the views and fires both requests with this
 * fragment as the callback. Each response is stored in a field and posted to the handler, which
 * pushes it into the adapter and ends any refresh or load-more animation. mPage carries the paging
 * position between the responses and the load-more gestures.
 */
package com.telveno.oversea.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.RoutineInformationAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleInformationChannelData;
import com.telveno.oversea.data.OverseaModuleInformationNormalData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleInformationChannelParser;
import com.telveno.oversea.parser.OverseaModuleInformationNormalParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class RoutineInformationFragment extends Fragment implements View.OnClickListener, IRequestCallback {
	private View mView;
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mLayoutManager;
	private RoutineInformationAdapter mRoutineInformationAdapter;
	private OverseaModuleInformationChannelData mChannelData;
	/**
	 * Request ids, also reused as handler message codes, so each response reaches the matching
	 * adapter update.
	 */
	private static final int GET_OVERSEA_MODULE_INFORMATION_CHANNEL_RECOMMEND_INFO = 0;
	private static final int GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO = 1;
	/**
	 * Bundle key under which newInstance stores the channel id and lazyLoad reads it back.
	 */
	private static final String CHANNEL_ID = "channel_id";
	/**
	 * Null when the arguments hold no id; it is sent as is in both requests.
	 */
	private String mChannelId;
	private RelativeLayout mLayoutNoConnection;
	private TextView mTvConnection;
	private boolean isPrepared;
	protected boolean isVisible;
	private TwinklingRefreshLayout mRefreshLayout;
	/**
	 * Page to request next: "1" at the start, then the server's next_page after each non-empty
	 * page. It becomes empty when paging ends, which makes onLoadMore stop requesting.
	 */
	private String mPage = "1";
	/**
	 * Set when a refresh or load-more gesture starts a request, so the next handler message or
	 * error knows which animation to finish.
	 */
	private boolean isRefresh = false, isLoadMore = false;
	private CustomHeaderView mCustomHeaderView;
	private CustomFooterView mCustomFooterView;
	/**
	 * Article rows gathered across pages; lazyLoad uses its emptiness to decide whether setup
	 * still has to run.
	 */
	private List<OverseaModuleInformationNormalData.NormalList> mNormallist = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept and returned again when the view is recreated, so later
		// findViewById calls search the same tree.
		if (mView == null) {
			mView = View.inflate(getActivity(), R.layout.operation_fragment_routine_information, null);
		}
		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Covers a visibility hint that arrived before the view existed: the earlier lazyLoad call
		// returned early, and this call does the load.
		isPrepared = true;
		lazyLoad();

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			lazyLoad();
		} else {
			isVisible = false;
		}
	}

	protected void lazyLoad() {
		if (!isVisible || !isPrepared) {
			return;
		}
		// The channel id is read on every pass, before the requests that send it.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mChannelId = bundle.getString(CHANNEL_ID);
		}
		// Setup runs only while no row is stored. The order matters: checkNetwork, reached through
		// initData, uses mLayoutNoConnection and mRefreshLayout, which the two init calls assign.
		if (mNormallist == null || mNormallist.size() == 0) {
			initNoConnectionUI();
			initResoureceId();
			initListener();
			initData();
		}
	}

	private void initNoConnectionUI() {
		mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
		mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
		mTvConnection.setOnClickListener(this);
	}

	/**
	 * Switches between the no-connection panel and the refresh layout, and returns whether a
	 * network is present; both request methods skip sending when it returns false.
	 */
	private boolean checkNetwork() {
		boolean isNetwork = true;
		if (!NetUtil.hasNetwork(getActivity())) {
			mLayoutNoConnection.setVisibility(View.VISIBLE);
			mRefreshLayout.setVisibility(View.GONE);
			isNetwork = false;
		} else {
			mLayoutNoConnection.setVisibility(View.GONE);
			mRefreshLayout.setVisibility(View.VISIBLE);
		}
		return isNetwork;
	}

	private void initResoureceId() {
		mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
		mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
		mRefreshLayout.setOverScrollHeight(0f);
		mRefreshLayout.setAutoLoadMore(true);//底部是否自动加载
		mCustomHeaderView = new CustomHeaderView(getActivity());
		mCustomFooterView = new CustomFooterView(getActivity());
		mRefreshLayout.setHeaderView(mCustomHeaderView);
		mRefreshLayout.setBottomView(mCustomFooterView);

		mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(mLayoutManager);

		mRoutineInformationAdapter = new RoutineInformationAdapter(getActivity());
		mRecyclerView.setAdapter(mRoutineInformationAdapter);

		mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				isRefresh = true;
				// Refresh restarts paging at page 1 and reloads both blocks; the footer is reset
				// so that load-more works again after it reported the end.
				mPage = "1";
				mCustomFooterView.onResetLoadMore();
				initData();
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				// An empty mPage means paging has ended, so the footer shows the all-loaded text
				// and the gesture is closed without a request.
				if (TextUtils.isEmpty(mPage)) {
					mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
					mRefreshLayout.finishLoadmore();
				} else {
					isLoadMore = true;
					getNormalInfo();
				}
			}
		});
	}

	private void initListener() {

	}

	private void initData() {
		getRecommendInfo();
		getNormalInfo();
	}

	private void getRecommendInfo() {
		if (checkNetwork()) {
			ProgressBarUtil.show();

			GenericDataManager mDataManager = GenericDataManager.getInstance();
			// The recommended and hot block takes only the channel id, so it is the same on every
			// refresh.
			RequestParams mParams = RequestParameterFactory.getInstance().getInformationNormalChannelRequestParams(mChannelId);
			mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_CHANNEL_RECOMMEND_INFO, "post", "http://api.restful.shop.example", "information/category", mParams, new OverseaModuleInformationChannelParser(), this);
		}
	}

	private void getNormalInfo() {
		if (checkNetwork()) {
			ProgressBarUtil.show();

			GenericDataManager mDataManager = GenericDataManager.getInstance();
			// mPage is sent as is, so each page after the first uses the next_page the server
			// returned.
			RequestParams mParams = RequestParameterFactory.getInstance().getInformationNormalRequestParams(mChannelId, mPage, "");
			mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO, "post", "http://api.restful.shop.example", "information/articlelist", mParams, new OverseaModuleInformationNormalParser(), this);
		}
	}

	public static RoutineInformationFragment newInstance(String channelId) {

		Bundle bundle = new Bundle();
		// lazyLoad reads this value back with getString under the same key.
		bundle.putSerializable(CHANNEL_ID, channelId);
		RoutineInformationFragment routineInformationFragment = new RoutineInformationFragment();
		routineInformationFragment.setArguments(bundle);

		return routineInformationFragment;
	}

	@Override
	public void onRequestStart(int requestId) {


	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
		// Hidden once per response, whichever request it belongs to.
		ProgressBarUtil.hide();
		switch (requestId) {
			case GET_OVERSEA_MODULE_INFORMATION_CHANNEL_RECOMMEND_INFO:
				if ("ok".equals(result.getResult_code())) {
					OverseaModuleInformationChannelData data = (OverseaModuleInformationChannelData) result.getData();
					if (data != null) {
						mChannelData = data;
						Message msg = new Message();
						msg.what = GET_OVERSEA_MODULE_INFORMATION_CHANNEL_RECOMMEND_INFO;
						handler.sendMessage(msg);
					}
				}
				break;
			case GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO:
				if ("ok".equals(result.getResult_code())) {
					OverseaModuleInformationNormalData data = (OverseaModuleInformationNormalData) result.getData();
					if (data != null) {
						List<OverseaModuleInformationNormalData.NormalList> list = data.getList();
						if (list != null && list.size() > 0) {
							// A non-empty list that arrives while mPage is already empty is
							// dropped: only an open load-more is closed, and no handler message is
							// posted.
							if (TextUtils.isEmpty(mPage)) {
								if (isLoadMore) {
									isLoadMore = false;
									mRefreshLayout.finishLoadmore();
								}
								return;
							}
							// Page 1 replaces the stored rows, and later pages append to them.
							// Example: refresh sets mPage to "1"; the reply clears the list, adds
							// its rows and sets mPage to next_page, say "2"; the next load-more
							// appends page 2.
							if ("1".equals(mPage))
								if(mNormallist!=null)
								mNormallist.clear();
							mNormallist.addAll(list);
							mPage = data.getNext_page();
						} else if ("1".equals(mPage)) {
							if (mNormallist != null)
								mNormallist.clear();
						} else {
							mPage = "";
						}
					}
					// Posted for every "ok" reply except the early return above, even when data is
					// null, so the adapter is updated and the animations end.
					Message msg = new Message();
					msg.what = GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO;
					handler.sendMessage(msg);
				}else{
					// A reply that is not "ok" changes no data but still closes an open refresh or
					// load-more.
					if (isRefresh) {
						isRefresh = false;
						mRefreshLayout.finishRefreshing();
					}
					if (isLoadMore) {
						isLoadMore = false;
						mRefreshLayout.finishLoadmore();
					}
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onRequestError(int requestId, Throwable error) {
		// On failure no data changes; only the progress bar and any open gesture are closed.
		ProgressBarUtil.hide();
		if (isRefresh) {
			isRefresh = false;
			mRefreshLayout.finishRefreshing();
		}
		if (isLoadMore) {
			isLoadMore = false;
			mRefreshLayout.finishLoadmore();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_connection:
				// Retry from the no-connection panel reruns both requests with the current channel
				// id and mPage.
				initData();
				break;
			default:
				break;
		}
	}

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that creates
	 * the fragment. Because isRefresh is cleared by the first message, a refresh that fires both
	 * requests is finished by whichever reply is handled first.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case GET_OVERSEA_MODULE_INFORMATION_CHANNEL_RECOMMEND_INFO:
					// mChannelData was assigned just before this message was sent.
					mRoutineInformationAdapter.setRecommendData(mChannelData.getRecommend_list());
					mRoutineInformationAdapter.setHotData(mChannelData.getHot_list());
					break;
				case GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO:
					mRoutineInformationAdapter.setNormalListData(mNormallist);
					break;
				default:
					break;
			}

			if (isRefresh) {
				isRefresh = false;
				mRefreshLayout.finishRefreshing();
			}
			if (isLoadMore) {
				isLoadMore = false;
				mRefreshLayout.finishLoadmore();
			}
		}

	};
}
