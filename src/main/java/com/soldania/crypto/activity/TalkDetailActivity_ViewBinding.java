/*
 * Connects TalkDetailActivity's detail screen. It assigns thirteen fields for the author header,
 * content, counts, picture, comment list and refresh layout, plus eight click targets that all
 * call the same onViewClicked(View), which must tell them apart by the view's id. Four views
 * (follow, tv_share_count, tv_zan_count and the picture) are both fields and click targets; the
 * back icon, user row, publish row and share icon only get listeners. Each listener's view is kept
 * in a field, and unbind() nulls the thirteen fields first and then detaches the eight listeners.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds TalkDetailActivity's views and routes its eight clickable ids to onViewClicked(View);
 * unbind() undoes both and may run only once.
 */
public class TalkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Also the bound flag: it is null after unbind(), which then throws on a second call.
   */
  private TalkDetailActivity target;

  /**
   * Each of these eight holders exists only so unbind() can remove its listener; none of them is
   * read anywhere else in this class.
   */
  private View ivBackView;

  private View rlUserView;

  private View tvZanCountView;

  private View rlPublishView;

  private View tvShareCountView;

  private View ivShareView;

  private View ivPicView;

  private View ivFollowView;

  /**
   * Uses the decor view as root, so the activity's content view must already be set.
   */
  @UiThread
  public TalkDetailActivity_ViewBinding(TalkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkDetailActivity_ViewBinding(final TalkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvNullComment = Utils.findRequiredViewAsType(source, R.id.tv_null_comment, "field 'tvNullComment'", TextView.class);
    // ivHead must be a CircleImageView, not just any ImageView, or this lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    // castView checks the type of the view already found, and that same view object then receives
    // the listener.
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_count, "field 'tvShareCount' and method 'onViewClicked'");
    target.tvShareCount = Utils.castView(view, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    tvShareCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_zan_count text is itself the tap target; the field and the click source are one view.
    view = Utils.findRequiredView(source, R.id.tv_zan_count, "field 'tvZanCount' and method 'onViewClicked'");
    target.tvZanCount = Utils.castView(view, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    tvZanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycler and refreshView get no listener here; this binding only assigns them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // The remaining four ids are click-only: their views are held in listener fields but never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onViewClicked'");
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with every listener here, p0 is the tapped view, so onViewClicked receives the iv_share
    // view.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so a repeated unbind() throws instead of running on holders
    // that are already null.
    this.target = null;

    // After this, the activity no longer holds these views, and any later use of these fields
    // throws NullPointerException.
    target.tvNullComment = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.ivFollow = null;
    target.tvContent = null;
    target.tvCommentCount = null;
    target.tvShareCount = null;
    target.tvZanCount = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.recycler = null;
    target.refreshView = null;

    // Detaching the listeners releases the captured activity reference.
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    // The order of these pairs does not matter, since each one only removes its own listener and
    // drops its holder.
    tvShareCountView.setOnClickListener(null);
    tvShareCountView = null;
    tvZanCountView.setOnClickListener(null);
    tvZanCountView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
