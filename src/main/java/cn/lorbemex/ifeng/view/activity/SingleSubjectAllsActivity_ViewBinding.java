/*
 * Binds the subject list screen's toolbar, tip text, RecyclerView and SwipeRefreshLayout into the
 * activity's fields. It looks them up by id in the decor view or in a given root view. Each id
 * must resolve to a view of the stated class, or construction fails. unbind nulls all four fields
 * so the activity stops referencing the views.
 */
package cn.lorbemex.ifeng.view.activity;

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

public class SingleSubjectAllsActivity_ViewBinding implements Unbinder {
  private SingleSubjectAllsActivity target;

  @UiThread
  public SingleSubjectAllsActivity_ViewBinding(SingleSubjectAllsActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleSubjectAllsActivity_ViewBinding(SingleSubjectAllsActivity target, View source) {
    this.target = target;

    target.tbFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.tb_favorite_detail, "field 'tbFavoriteDetail'", Toolbar.class);
    target.tvTipFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.tv_tip_favorite_detail, "field 'tvTipFavoriteDetail'", TextView.class);
    target.rvFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.rv_favorite_detail, "field 'rvFavoriteDetail'", RecyclerView.class);
    target.srlFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.srl_favorite_detail, "field 'srlFavoriteDetail'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSubjectAllsActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a repeated call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFavoriteDetail = null;
    target.tvTipFavoriteDetail = null;
    target.rvFavoriteDetail = null;
    target.srlFavoriteDetail = null;
  }
}
