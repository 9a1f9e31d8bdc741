/*
 * Binds and releases the four view fields of MessageCenterActivity for ButterKnife: the
 * constructor looks up each id under a root view and assigns it, and unbind clears them again.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tbFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.tb_favorite_detail, "field 'tbFavoriteDetail'", Toolbar.class);
    target.tvTipFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.tv_tip_favorite_detail, "field 'tvTipFavoriteDetail'", TextView.class);
    target.rvFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.rv_favorite_detail, "field 'rvFavoriteDetail'", RecyclerView.class);
    target.srlFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.srl_favorite_detail, "field 'srlFavoriteDetail'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Nulling target below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFavoriteDetail = null;
    target.tvTipFavoriteDetail = null;
    target.rvFavoriteDetail = null;
    target.srlFavoriteDetail = null;
  }
}
