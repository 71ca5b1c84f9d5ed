/*
 * Connects an IndexFragment to its inflated layout: the constructor looks up seven required views
 * by id into the fragment's fields. It then finds five clickable views and gives each a debouncing
 * listener that forwards the clicked view to the fragment's one onViewClicked(View). Those five
 * views are kept in this object's fields so unbind can detach their listeners later. unbind clears
 * the target reference first, so it works once per binding and a second call throws
 * IllegalStateException.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View llUserView;

  private View tvSearchView;

  private View llAdView;

  private View tvMarketAllView;

  private View tvNewsAllView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // a different type, so a layout mismatch fails here at bind time instead of as a null later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerMarket = Utils.findRequiredViewAsType(source, R.id.recycler_market, "field 'recyclerMarket'", RecyclerView.class);
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    // The local view variable is reused for every clickable view, so the field copy taken on the
    // next line is the only reference unbind has to each one.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    // Debouncing listeners ignore a rapid second tap until the first click has been dispatched, so
    // a double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the single handler can tell the five sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad, "method 'onViewClicked'");
    llAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_all, "method 'onViewClicked'");
    tvMarketAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_all, "method 'onViewClicked'");
    tvNewsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.banner = null;
    target.recyclerMarket = null;
    target.recyclerNews = null;
    target.refreshView = null;
    target.tvAd = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // no longer hold the anonymous listener and, through it, the fragment.
    llUserView.setOnClickListener(null);
    llUserView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llAdView.setOnClickListener(null);
    llAdView = null;
    tvMarketAllView.setOnClickListener(null);
    tvMarketAllView = null;
    tvNewsAllView.setOnClickListener(null);
    tvNewsAllView = null;
  }
}
