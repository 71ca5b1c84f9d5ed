/*
 * Shows a paged list of market tickers inside a pull-to-refresh layout. initData empties the list
 * and restarts at page 0 with 15 items per page, while load-more advances the page; both end in
 * getMarketData, which appends each non-empty page to dataList. The adapter reads dataList
 * directly, so every change is followed by a notify call. Tapping a row opens the chart screen for
 * that ticker, but only for a logged-in user.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldania.crypto.R;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.dalbetra.klinechart.request.base.KRequestManager;
import com.dalbetra.klinechart.request.bean.MTickersBean;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.winks.base_utils.request.manager.RxThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private List<MTickersBean> dataList=new ArrayList<>();
    private MyRecycleAdapter adapter;
    /**
     * Page index sent to the request; initData resets it to 0, and pageSize stays 0 until initData
     * sets it to 15.
     */
    private int pageNum;
    private int pageSize;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initView() {
        // A refresh re-runs initData, which empties the list before the request, so rows vanish
        // until the first page returns.
        refreshView.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; a failed load rolls it back, so the next
            // load-more asks for the same page again.
            pageNum++;
            getMarketData();
        });
    }

    @Override
    protected void initData() {
        // Clearing and notifying at once keeps the adapter from reading positions that no longer
        // exist; this needs initAdapter to have run, since adapter is null until then.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNum=0;
        pageSize=15;
        getMarketData();
    }

    @Override
    protected void initAdapter() {
        adapter=new MyRecycleAdapter<MTickersBean>(mActivity,dataList,R.layout.item_market_act) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, MTickersBean data) {
                HolderMark holderMark= (HolderMark) holder;
                // The market string needs at least two underscores: for "p_BTC_USDT", pair is
                // "BTC_USDT", base is "BTC" and currency is "USDT"; with fewer, indexOf returns -1
                // and substring throws.
                String pair = data.getM().substring(data.getM().indexOf("_")+1);
                String base = pair.substring(0, pair.indexOf("_"));
                String currency = pair.substring(pair.indexOf("_") + 1);

                holderMark.tvBase.setText(base);
                holderMark.tvCurrency.setText(currency);
                holderMark.tvNew.setText(String.valueOf(data.getC()));
                holderMark.tvHigh.setText(String.valueOf(data.getH()));
                // The change is a fraction scaled to percent: 0.0123 becomes "1.23%"; %.2f uses
                // the default locale, so the decimal separator follows the device.
                holderMark.tvChange.setText(String.format("%.2f",data.getBigC()*100)+"%");
                ///上涨 red    下跌green
                if(data.getBigC()>0){
                    // Only a strictly positive change gets the red shape; zero and negative
                    // changes get green.
                    holderMark.tvChange.setBackgroundResource(R.drawable.shape_market_red);
                }else {
                    holderMark.tvChange.setBackgroundResource(R.drawable.shape_market_green);
                }
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderMark(view);
            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // position indexes dataList directly, which holds because the adapter was built over the
        // same list.
        adapter.onItemClick((position, view) -> {
            if(!isLogin()){
                showLoginDialog();
                return;
            }
            KChartDetailsActivity.startActivity(mActivity, dataList.get(position).getM(),"");
        });
    }

    /**
     * Binds its own views in the constructor, through MarketFragment$HolderMark_ViewBinding, so
     * onBindItem can use the fields as soon as setViewHolder returns.
     */
    static class HolderMark extends MyViewHolder{
        @BindView(R.id.tv_base)
        TextView tvBase;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_high)
        TextView tvHigh;
        @BindView(R.id.tv_change)
        TextView tvChange;
        protected HolderMark(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private void getMarketData(){
        // bindToLifecycle ties the request to the fragment's lifecycle, so a response arriving
        // after the fragment goes away is not delivered to its views.
        KRequestManager.getInstance().getCKApi.getMTickersData(pageNum,pageSize).compose(bindToLifecycle()).compose(RxThreadUtil.rxObservableSchedulerHelper()).
                subscribe(new RequestSubscribe<List<MTickersBean>>() {
                    @Override
                    protected void onRequestSuccess(List<MTickersBean> data) {
                        // A null or empty page appends nothing and leaves visibility as it was,
                        // and pageNum stays advanced.
                        if(data!=null&&data.size()>0){
                            recycler.setVisibility(View.VISIBLE);
                            tvNull.setVisibility(View.GONE);
                            dataList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                        // Both spinners are finished because this method cannot tell whether a
                        // refresh or a load-more started the request.
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }
                    @Override
                    protected void onRequestError(Throwable e) {
                        // Undoes the increment made by load-more, so the next attempt requests the
                        // same page.
                        pageNum--;
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }
                });
    }
}
