/*
 * Shows one category's listing as a paged, pull-to-refresh list, requested with the category id,
 * sort field, sort direction, page and row count, and drawn with one of two item layouts per
 * entry. The category comes from the "child" parcelable in the arguments or saved state;
 * onViewCreated then shapes the sort bar for its module id and builds the adapter before wiring
 * the RecyclerView. Becoming visible schedules run() after 300 ms, which starts a first-page load;
 * each request is tied to the pause event and the fragment itself subscribes, adding pages to
 * mItems, which the adapter, the map button and item clicks all read.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velbevel.googlemap.activity.GoogleMapListActivity;
import com.velbevel.googlemap.common.ButtonClickCallback;
import com.velbevel.googlemap.common.InfoData;
import com.velbevel.googlemap.common.NavigationList;
import com.velbevel.googlemap.utils.ExperienceUtils;
import com.velbevel.googlemap.utils.GooglePlayServiceHelper;
import com.velbevel.googlemap.utils.LatLngCorrectUtils;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ClassifyDetailActivity;
import com.quaralin.ybirdsclient.adapter.ClassifyChildAllNoPicProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyChildAllOnePicProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyChildNoPicProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyChildOnePicProvider;
import com.quaralin.ybirdsclient.application.BirdApplication;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyNewOtherListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ResultDataInnerArray;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.PhoneUtils;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.FlatTypeClassAdapter;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @Description: 分类插件详细栏目下的内容
 */

public class ClassifyChildListFragment extends RxBaseLoadFragment<ClassifyNewOtherListEntity> implements
									View.OnClickListener, Runnable, RecyclerItemSupport.OnItemClickListener, TelephoneItemClickListener
{
	/**
	 * Views filled in when onCreateView binds and set to null again in onDestroyView, so they are
	 * only usable between those two calls.
	 */
	@BindView(R.id.layout_sort_map) RelativeLayout mSortMap;
	@BindView(R.id.btn_map_list) Button mMap;
	@BindView(R.id.btn_sort_by_id) RadioButton mSortId;
	@BindView(R.id.btn_sort_by_salary) RadioButton mSortSalary;
	@BindView(R.id.btn_sort_by_rent_money) RadioButton mSortRent;
	@BindView(R.id.btn_sort_by_price) RadioButton mSortPrice;
	@BindView(R.id.layout_list_content) RecyclerView mContent;
	@BindView(R.id.layout_refresh) SwipyRefreshLayout mRefresh;

	private static final String TAG = "ChildListFragment";
	private Unbinder mBinder;
	private MultiTypeAdapter mAdapter;
	private PhoneUtils mPhoneUtil;
	/**
	 * Backing list shared by the adapter, the map export and item clicks; it is created in
	 * ensureSet and cleared on a fresh first page or on an empty response.
	 */
	private List<ClassifyNewOtherListEntity.ListBean>mItems;

	// 子栏目信息
	private ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu mChild;
	private String mCatName;// 栏目名称
	private String mId;
	private String mModuleId;
	// 排序信息默认为 id, DESC 即降序, 拇指按钮按下升序, 拇指按钮抬起时为降序
	private String mSortKey;
	private String mSortDirection;


	public ClassifyChildListFragment() {}


	/**
	 * The arguments must carry the category under the key "child", which onCreate reads back
	 * through getChild.
	 */
	public static ClassifyChildListFragment newInstance(Bundle args)
	{
		ClassifyChildListFragment fragment = new ClassifyChildListFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Arguments take priority over saved state; onSaveInstanceState writes the same "child"
		// key, so either bundle yields the category.
		getChild(getArguments() != null ? getArguments() : savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(R.layout.classify_list_content, container, false);
		mBinder = ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Must run before setAdapter below because ensureSet is where mAdapter and mItems are
		// created; otherwise the list would be given a null adapter.
		ensureSet();
		mRefresh.setColorSchemeColors(Color.parseColor("#65A76A"));
		// Converts 50 dp to pixels for where the spinner stops, e.g. 100 px at density 2.0.
		mRefresh.setProgressViewEndTarget(true, (int) (50 * getResources().getDisplayMetrics().density));
		mRefresh.setOnRefreshListener(this);
		mContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		mContent.setAdapter(mAdapter);
		// Pauses image requests while the list is dragged or settling and resumes them once
		// scrolling goes idle.
		mContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				switch (newState)
				{
					case RecyclerView.SCROLL_STATE_IDLE:
						GlideManager.resume(ClassifyChildListFragment.this);
						break;

					default:
						GlideManager.pause(ClassifyChildListFragment.this);
						break;
				}
			}
		});
		RecyclerItemSupport.addTo(mContent).setItemClickListener(this);
	}


	@Override
	public void onResume()
	{
		super.onResume();
		GlideManager.resume(this);
	}


	@Override
	public void onPause()
	{
		super.onPause();
		// Drops a first load still pending from setUserVisibleHint so it cannot fire while paused;
		// a request already running is ended by the PAUSE binding in load.
		mHandler.removeCallbacks(this);
		GlideManager.pause(this);
		GlideManager.clearMemoryCache(getActivity());
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			// Each time the page becomes visible, run() reloads from page one after 300 ms;
			// onPause cancels it if the fragment is left before then.
			mHandler.postDelayed(this, 300);
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("child", mChild);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Also detaches the button listeners; the bound fields stay null until the next
		// onCreateView.
		mBinder.unbind();
	}

	// 获取子栏目
	private void getChild(Bundle data)
	{
		// A bundle without a category leaves mId, mModuleId and mCatName untouched.
		mChild = data.getParcelable("child");
		if (mChild != null)
		{
			mId = mChild.getId();
			mModuleId = mChild.getModule_id();
			mCatName = mChild.getCat_name();
		}
	}

	// 根据模块类型做相应处理
	private void ensureSet()
	{
		// Hides the sort buttons that do not apply to this module: the first group keeps only the
		// id sort, the next keeps id and rent, then id and price, then id and salary, while "-1"
		// hides the whole sort and map bar and any unlisted id keeps every button.
		switch (mModuleId)
		{
			case "8":
			case "9":
			case "10":
			case "13":
			case "16":
			case "17":
			case "18":
			case "19":
			case "20":
			case "21":
			case "22":
			case "30":
			case "31":
			case "32":
			case "35":
			case "38":
			case "39":
			case "40":
			case "41":
			case "42":
			case "43":
			case "44":

			case "1":

			case "4":
			case "7":
			case "11":

			case "23":
			case "26":
			case "29":
			case "33":
				mSortSalary.setVisibility(View.GONE);
				mSortRent.setVisibility(View.GONE);
				mSortPrice.setVisibility(View.GONE);
				break;

			case "5":

			case "6":

			case "27":

			case "28":
				mSortSalary.setVisibility(View.GONE);
				mSortPrice.setVisibility(View.GONE);
				break;

			case "12":

			case "14":
			case "15":

			case "34":

			case "36":
			case "37":
				mSortSalary.setVisibility(View.GONE);
				mSortRent.setVisibility(View.GONE);
				break;

			case "2":

			case "3":

			case "24":

			case "25":
				mSortRent.setVisibility(View.GONE);
				mSortPrice.setVisibility(View.GONE);
				break;

			case "-1":
				mSortMap.setVisibility(View.GONE);
				break;
		}
		// INVISIBLE rather than GONE keeps the map button's space in the bar when the module has
		// no address.
		mMap.setVisibility(CommonUtils.hasAddress(mModuleId) ? View.VISIBLE : View.INVISIBLE);
		mPhoneUtil = new PhoneUtils(getActivity(), mToast);
		// The id button gets the direction toggle right away because id is the initial sort key;
		// the other buttons get it only once checked, in onCheckedChanged.
		mSortId.setOnClickListener(this);
		mSortKey = "id";
		mSortDirection = "DESC";
		mItems = new ArrayList<>();
		mAdapter = new MultiTypeAdapter(mItems);
		// Module "-1" uses the All providers for both item kinds; every other module uses the
		// plain child providers.
		if ("-1".equals(mModuleId))
		{
			mAdapter.register(ClassifyNewOtherListEntity.ListBean.Type0.class, new ClassifyChildAllNoPicProvider(this));
			mAdapter.register(ClassifyNewOtherListEntity.ListBean.Type1.class, new ClassifyChildAllOnePicProvider(this, this));
		}
		else {
			mAdapter.register(ClassifyNewOtherListEntity.ListBean.Type0.class, new ClassifyChildNoPicProvider(this));
			mAdapter.register(ClassifyNewOtherListEntity.ListBean.Type1.class, new ClassifyChildOnePicProvider(this, this));
		}
		// Each ListBean reports its own Type0 or Type1 class through getTypeClass, which picks the
		// registered provider that renders it.
		mAdapter.setFlatTypeAdapter(new FlatTypeClassAdapter() {
			@NonNull @Override public Class onFlattenClass(@NonNull Object item)
			{
				return ((ClassifyNewOtherListEntity.ListBean) item).getTypeClass();
			}
		});
	}

	@OnCheckedChanged({R.id.btn_sort_by_id, R.id.btn_sort_by_salary, R.id.btn_sort_by_rent_money, R.id.btn_sort_by_price})
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked) // 选中时才设置点击监听器
		{
			// Choosing a button records its field and resets the direction to ASC; this method
			// sends no request itself.
			switch (buttonView.getId())
			{
				case R.id.btn_sort_by_id:
					mSortKey = "id";
					break;

				case R.id.btn_sort_by_salary:
					mSortKey = "salary";
					break;

				case R.id.btn_sort_by_rent_money:
					mSortKey = "rent_money";
					break;

				case R.id.btn_sort_by_price:
					mSortKey = "price";
					break;
			}

			mSortDirection = "ASC";
			// A checked button gets onClick so a repeat tap flips the direction; unchecking below
			// removes that listener and restores the descending icon.
			buttonView.setOnClickListener(this);
		}
		else {
			// 改变开关状态为未选中时重置排序图标
			buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.desc_indicator, 0);
			buttonView.setOnClickListener(null);
		}
	}


	@Override // 点击用于精准排序或显示地图
	@OnClick(R.id.btn_map_list)
	public void onClick(View v)
	{
		// Every view other than the map button arriving here is a checked sort button; the default
		// branch flips between DESC and ASC, swaps its icon to match and reloads from page one.
		switch (v.getId())
		{
			default:
				if ("DESC".equals(mSortDirection)) {
					((CompoundButton) v).setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.ic_asc_selected_64, 0);
					mSortDirection = "ASC";
					pullDownLoad();
				}
				else if ("ASC".equals(mSortDirection)) {
					((CompoundButton) v).setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.desc_indicator, 0);
					mSortDirection = "DESC";
					pullDownLoad();
				}
				break;

			case R.id.btn_map_list:
				// 检测设备是否有 googleplay service
				if (GooglePlayServiceHelper.hasPlayService(getActivity()))
				{
					// 判断是否有数据可显示
					if (mItems.isEmpty())
					{
						// An empty mItems means nothing has loaded yet, so the tap only shows a
						// wait message.
						mToast.showShortToast("正在加载数据,请稍后再试");
						break;
					}
					BirdApplication app = (BirdApplication) getActivity().getApplication();
					double cityLat = app.getLat();
					double cityLng = app.getLng();
					ArrayList<InfoData> dataList = new ArrayList<>();
					int len = mItems.size();
					for (int i = 0; i < len; i++)
					{
						ClassifyNewOtherListEntity.ListBean bean = mItems.get(i);
						// coord_x is used as latitude and coord_y as longitude; empty values
						// become "0", and items that hasLatLng rejects are left off the map, so
						// the map list can be shorter than mItems.
						String infoLat = TextUtils.isEmpty(bean.getCoord_x()) ? "0" : bean.getCoord_x();
						String s = TextUtils.isEmpty(bean.getCoord_y()) ? "0" : bean.getCoord_y();
						// 过滤无经纬度信息
						if (LatLngCorrectUtils.hasLatLng(infoLat, s))
						{
							double lat = Double.valueOf(infoLat);
							double lng = Double.valueOf(s);
							// Distance is measured from the application's stored city position,
							// which also goes into every InfoData as its reference point.
							double distance = LatLngCorrectUtils.distance(cityLat, cityLng, lat, lng);
							boolean hasAddress = CommonUtils.hasAddress(mModuleId);
							InfoData data = new InfoData(cityLat, cityLng, bean.getId(), bean.getTitle(), mModuleId, lat, lng, distance, hasAddress);
							dataList.add(data);
						}
					}
					Bundle args = new Bundle();
					args.putParcelableArrayList("com.velbevel.googlemapparcelable", dataList);
					Intent tent = new Intent(getActivity(), GoogleMapListActivity.class);
					tent.putExtras(args);
					startActivity(tent);
				}
				else // 引导用户下载并更新 googleplay
				{
					// Without Play services, confirming the dialog starts the install guide and
					// cancelling does nothing.
					ExperienceUtils.showDialog(getActivity(), R.string.install_tip_message2, new ButtonClickCallback() {
						@Override
						public void onCancel() {}

						@Override
						public void onSure()
						{
							GooglePlayServiceHelper.startGuide(getActivity());
						}
					});
				}
				break;
		}
	}

	/**
	 * Called when load's request is subscribed, because load passes this to doOnSubscribe, so the
	 * spinner shows for every request, including the delayed first load.
	 */
	@Override
	public void call()
	{
		// 订阅请求时显示刷新动画
		turnOnSwipeRefresh(mRefresh);
	}

	@Override
	public void run()
	{
		pullDownLoad();
	}

	@Override
	protected void pullDownLoad()
	{
		// Resets paging before the request is built, and the pull_down state tells onNext to
		// replace the list instead of appending to it.
		mPageState.clear();
		mPageState.setCurrState("pull_down");
		// 构建请求参数
		buildBody();
		// 获取数据
		load();
	}

	@Override
	protected void pullUpLoad()
	{
		// With more pages the next one is appended; otherwise a list that still needs its first
		// load gets a full pull-down, and a finished list just stops the spinner with a message.
		if (mPageState.isMore())
		{
			mPageState.setCurrState("pull_up");
			// 构建请求参数
			buildBody();
			// 获取数据
			load();
		}
		else
		{
			if (mPageState.isNeedInitLoad())
			{
				pullDownLoad();
			}
			else
			{
				mToast.showShortToast("暂时没有更多数据");
				turnOffSwipeRefresh(mRefresh);
			}
		}
	}

	// 构建请求实体参数: 栏目 id, 排序方式及分页信息
	private void buildBody()
	{
		// Cleared first so no key from an earlier request carries over. The page sent is one past
		// the current page, e.g. currPage 2 asks for page 3; onNext advances currPage only after
		// that page arrives.
		mPostPairs.clear();
		mPostPairs.put("catid", mId);
		// 排序字段和方向
		mPostPairs.put("sortby[name]", mSortKey);
		mPostPairs.put("sortby[value]", mSortDirection);
		mPostPairs.put("page", String.valueOf(mPageState.getCurrPage() + 1));
		mPostPairs.put("rows", String.valueOf(mPageState.getPageNumber()));
	}

	private void load()
	{
		// The fragment subscribes to its own request: doOnSubscribe calls call(), onNext merges
		// the page and onCompleted hides the spinner, while binding until PAUSE ends the request
		// once the fragment pauses.
		HttpManager.doRequest("ClassifiedInfo", "getListByCategory", mPostPairs, ClassifyNewOtherListEntity.class)
				   .doOnSubscribe(this).compose(this.bindUntilEvent(FragmentEvent.PAUSE)).subscribe(this);
	}

	@Override
	public void onNext(ClassifyNewOtherListEntity entity)
	{
		// A null entity, data or list changes nothing here, so the spinner is turned off only by
		// onCompleted.
		if (entity != null)
		{
			ResultDataInnerArray.DataBean<ClassifyNewOtherListEntity.ListBean> bean = entity.getData();
			if (bean != null)
			{
				List<ClassifyNewOtherListEntity.ListBean> lists = bean.getLists();
				if (lists != null)
				{
					if (!lists.isEmpty())
					{
						// On a pull-down the old rows are dropped and setPageInfo receives the
						// server's total row count before the new page is added; any non-empty
						// page then moves currPage up by one.
						if ("pull_down".equals(mPageState.getCurrState()))
						{
							// 清空数据
							mItems.clear();
							mAdapter.notifyDataSetChanged();
							// 根据条数确定此种情况下页码
							setPageInfo(Integer.valueOf(bean.getTotalRows()));
						}
						mPageState.setCurrPage(mPageState.getCurrPage() + 1);
						mItems.addAll(lists);
						mAdapter.notifyDataSetChanged();
					}
					else
					{
						// 清空数据
						mItems.clear();
						mAdapter.notifyDataSetChanged();
						// An empty page clears the list whether it came from a pull-down or a
						// pull-up and shows the no-data tip.
						showTip("此栏目没有数据");
					}
				}
			}
		}
	}

	@Override
	public void onCompleted()
	{
		// Ends the refresh animation started in call() once the request stream finishes.
		turnOffSwipeRefresh(mRefresh);
	}

	// 列表条目点击, 进入详情页
	@Override
	public void onItemClicked(RecyclerView rv, int position, View v)
	{
		// position indexes mItems directly, since the adapter renders that same list in order. The
		// item's own module id goes to the detail screen, but hasAddress is decided by this
		// fragment's module id.
		ClassifyNewOtherListEntity.ListBean bean = mItems.get(position);
		NavigationList nav = new NavigationList(bean.getId(), bean.getModule_id(), mCatName, CommonUtils.hasAddress(mModuleId));
		Intent tent = new Intent(getActivity(), ClassifyDetailActivity.class);
		// Uses the same extra key as the bundle built for the map list.
		tent.putExtra("com.velbevel.googlemapparcelable", nav);
		startActivity(tent);
	}

	@Override
	public void onTelephoneClick(String number)
	{
		// Dialing goes through the PhoneUtils created in ensureSet, so this only works after the
		// view has been created.
		mPhoneUtil.tel(number);
	}

}
