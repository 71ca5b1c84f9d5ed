/*
 * Drives the home page: a header with the user's avatar and nickname, an auto-playing image
 * banner, a two-column grid of market tickers and a list of news items whose first entry is pulled
 * out as a text ad. A pull to refresh calls refreshData, which empties both shared lists and
 * starts a market request and a news request; each appends into its list and notifies that list's
 * adapter. Every tap handler checks isLogin first and usually shows the login dialog otherwise.
 * Some taps post MessageEvent values to EventBus instead of opening a screen.
 */
package com.soldania.crypto.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.LoginActivity;
import com.soldania.crypto.activity.MineActivity;
import com.soldania.crypto.activity.NewsActivity;
import com.soldania.crypto.activity.SearchActivity;
import com.soldania.crypto.activity.WindDetailActivity;
import com.soldania.crypto.adapter.ImageAdapter;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.constant.Constant;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.DataBean;
import com.soldania.crypto.entity.MessageEvent;
import com.soldania.crypto.entity.WindStormBean;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.SpUtils;
import com.dalbetra.klinechart.request.base.KRequestManager;
import com.dalbetra.klinechart.request.bean.MTickersBean;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.winks.base_utils.request.manager.RxThreadUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class IndexFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_market)
    RecyclerView recyclerMarket;
    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private MyRecycleAdapter adapterMarket;
    /**
     * Both lists are handed to the adapters in initAdapter and afterwards only changed in place,
     * never reassigned.
     */
    private List<MTickersBean> dataListMarket = new ArrayList<>();
    private List<WindStormBean> dataListNews = new ArrayList<>();
    private MyRecycleAdapter adapterNews;

    private int pageNum;
    private int pageSize;

    //风暴广告
    private WindStormBean wind_ad;

    /**
     * Banner images in display order; the banner click handler acts by position, so reordering
     * this list changes what each image does.
     */
    private List<Integer> dataList_banner = Arrays.asList(R.mipmap.banner_one, R.mipmap.banner_three, R.mipmap.banner_two);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        initBanner();

        refreshView.autoRefresh();
        refreshView.setOnRefreshListener(refreshLayout -> refreshData());
        // updateView runs again in onResume so the header follows a login or logout made on
        // another screen.
        updateView();
    }

    private void updateView() {
        if (isLogin()) {
            tvNickname.setText(SpUtils.getUserInfo(mActivity).getNickName());
            GlideUtils.intoHead(mActivity, SpUtils.getUserInfo(mActivity).getHead(), ivHead);
        } else {
            tvNickname.setText("点击登录");
            ivHead.setImageResource(R.mipmap.ic_head_null);
        }
    }

    private void initBanner() {
        banner.setAdapter(new ImageAdapter(dataList_banner))
                .addBannerLifecycleObserver(this)
                .setPageTransformer(new ScaleInTransformer())
                .setIndicator(new RectangleIndicator(mActivity), true)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 20))
                .start()
                .setOnBannerListener((data, position) -> {
                    if (isLogin()) {
                        // Position 0 opens NewsActivity, position 1 posts MessageEvent(1) and
                        // every later position posts MessageEvent(2).
                        if (position == 0) {
                            gotoActivity(NewsActivity.class);
                        } else if (position == 1) {
                            EventBus.getDefault().post(new MessageEvent(1));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(2));
                        }
                    } else {
                        showLoginDialog();
                    }
                });
    }

    @Override
    protected void initAdapter() {
        adapterMarket = new MyRecycleAdapter<MTickersBean>(mActivity, dataListMarket, R.layout.item_market) {
            @Override
            public void onBindItem(MyViewHolder holder, int i, MTickersBean bean) {
                // The cast holds because setViewHolder below creates a HolderMark for every row.
                HolderMark mark = (HolderMark) holder;
                // The ticker code needs at least two underscores: the text after the first is
                // split at its next underscore into base and currency, so "a_btc_usdt" gives "btc"
                // and "usdt"; with fewer, substring(0, -1) throws.
                String pair = bean.getM().substring(bean.getM().indexOf("_") + 1);
                mark.tvBase.setText(pair.substring(0, pair.indexOf("_")));
                mark.tvCurrency.setText(pair.substring(pair.indexOf("_") + 1));
                mark.tvNew.setText(String.valueOf(bean.getC()));
                // getBigC is read as a fraction and shown as a percentage with two decimals, so
                // 0.0123 becomes "1.23%"; String.format uses the default locale's decimal mark.
                mark.tvChange.setText(String.format("%.2f", (bean.getBigC() * 100.0)) + "%");
                // Only a strictly positive change gets the red icon and red text; zero and
                // negative changes both get the blue icon and green text.
                if (bean.getBigC() > 0) {
                    mark.ivPic.setImageResource(R.mipmap.ic_market_red);
                    mark.tvChange.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mark.ivPic.setImageResource(R.mipmap.ic_market_blue);
                    mark.tvChange.setTextColor(getResources().getColor(R.color.green));
                }
            }

            @Override
            public MyViewHolder setViewHolder(View v, int position) {
                return new HolderMark(v);
            }
        };
        recyclerMarket.setAdapter(adapterMarket);
        recyclerMarket.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapterMarket.onItemClick((position, v1) -> {
            if (isLogin()) {
                KChartDetailsActivity.startActivity(getActivity(), dataListMarket.get(position).getM(), "");
            } else {
                showLoginDialog();
            }
        });

        adapterNews = new MyRecycleAdapter<WindStormBean>(mActivity, dataListNews, R.layout.item_news) {
            @Override
            public void onBindItem(MyViewHolder holder, int i, WindStormBean bean) {
                HolderNews news = (HolderNews) holder;
                news.tvTitle.setText(bean.getTitle());
                news.tvContent.setText(bean.getContent());
                // News rows hide the like and share counts and show only the title, content,
                // picture and publish time.
                news.tvZanCount.setVisibility(View.GONE);
                GlideUtils.intoNormal(mActivity, bean.getPicture(), news.ivPic);
                news.tvShareCount.setVisibility(View.GONE);
                news.tvTime.setText(DateFormatUtils.long2Str(bean.getPublishTime(), false));
            }

            @Override
            public MyViewHolder setViewHolder(View v, int position) {
                return new HolderNews(v);
            }
        };
        recyclerNews.setAdapter(adapterNews);
        recyclerNews.setLayoutManager(new LinearLayoutManager(mActivity));
        adapterNews.onItemClick((position, v1) -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                // The whole WindStormBean goes under the key "wind", the same key the ad tap uses,
                // so both taps hand over a bean the same way.
                bundle.putSerializable("wind", dataListNews.get(position));
                gotoActivity(WindDetailActivity.class, bundle);
            } else {
                showLoginDialog();
            }
        });
    }

    private void refreshData() {
        // Both lists are emptied and redrawn before any request returns, so a failed request
        // leaves its section blank until the next refresh; both adapters must already exist, so
        // initAdapter has to run before any refresh.
        dataListMarket.clear();
        dataListNews.clear();
        adapterMarket.notifyDataSetChanged();
        adapterNews.notifyDataSetChanged();

        pageNum = 1;
        pageSize = 5;

        // The two requests run independently. Only the market callbacks stop the refresh and
        // load-more indicators, so the spinner can stop while news is still loading.
        getMarketData();
        getData();
    }

    private void getMarketData() {
        KRequestManager.getInstance().getCKApi.getMTickersData(0, 4)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new RequestSubscribe<List<MTickersBean>>() {
                    @Override
                    protected void onRequestSuccess(List<MTickersBean> objectBean) {
                        // A null or empty response adds nothing but still ends both indicators, as
                        // the error path does.
                        if (objectBean != null && objectBean.size() > 0) {
                            dataListMarket.addAll(objectBean);
                            adapterMarket.notifyDataSetChanged();
                        }
                        refreshView.finishLoadMore();
                        refreshView.finishRefresh();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        refreshView.finishLoadMore();
                        refreshView.finishRefresh();
                    }
                });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", Constant.PROJECT_NAME);
        // The query always asks for page 1 with six items; pageNum and pageSize are not read here.
        map.put("pageNumber", 1);
        map.put("pageSize", 6);
        RetrofitUtil.getInstance().Api().getWindData(map)
                .compose(com.soldania.crypto.retrofit.RxThreadUtil.rxObservableSchedulerHelper())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RequestSubscribe<BaseBean<DataBean<WindStormBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<WindStormBean>> newsBean) {
                        // Only newsBean is null-checked, so its data and list must be present. The
                        // first item becomes the ad shown in tvAd and kept in wind_ad; of six
                        // items returned, five become list rows.
                        if (newsBean != null && newsBean.getData().getList().size() > 0) {
                            wind_ad = newsBean.getData().getList().get(0);
                            tvAd.setText(wind_ad.getContent());
                            dataListNews.addAll(newsBean.getData().getList());
                            // remove(Object) drops the first element equal to wind_ad, so the ad
                            // is not repeated in the list.
                            dataListNews.remove(wind_ad);
                            adapterNews.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {

                    }
                });
    }

    /**
     * Inner class for one market row, so each holder keeps a reference to this fragment;
     * ButterKnife.bind fills its fields.
     */
    class HolderMark extends MyViewHolder {
        @BindView(R.id.tv_base)
        TextView tvBase;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        protected HolderMark(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One news row, bound the same way as HolderMark through its own binding class.
     */
    class HolderNews extends MyViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_zan_count)
        TextView tvZanCount;
        @BindView(R.id.tv_share_count)
        TextView tvShareCount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        protected HolderNews(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @OnClick({R.id.tv_search, R.id.ll_user, R.id.tv_market_all, R.id.ll_ad, R.id.tv_news_all})
    public void onViewClicked(View view) {
        // Every target except ll_user shows the login dialog when logged out; ll_user opens
        // LoginActivity instead, or MineActivity when logged in.
        switch (view.getId()) {
            case R.id.tv_search:
                if (isLogin()) {
                    gotoActivity(SearchActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_user:
                if (isLogin()) {
                    gotoActivity(MineActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_market_all:
                if (isLogin()) {
                    // Posts the same MessageEvent(1) as the second banner image, so both taps send
                    // one event.
                    EventBus.getDefault().post(new MessageEvent(1));
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_ad:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // wind_ad stays null until a news response with at least one item arrives, so
                    // a tap before that puts a null extra under "wind".
                    bundle.putSerializable("wind", wind_ad);
                    gotoActivity(WindDetailActivity.class, bundle);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_news_all:
                if (isLogin()) {
                    gotoActivity(NewsActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
        }
    }
}
