/*
 * Butter Knife binding for SecondFragment: the constructor finds four views by id in the inflated
 * layout and assigns them to the fragment's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in its
 * message.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  @UiThread
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.tvTipFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.tv_tip_favorite_detail, "field 'tvTipFavoriteDetail'", TextView.class);
    target.rvFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.rv_favorite_detail, "field 'rvFavoriteDetail'", RecyclerView.class);
    target.srlFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.srl_favorite_detail, "field 'srlFavoriteDetail'", SwipeRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // target serves as the bound flag: it is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipFavoriteDetail = null;
    target.rvFavoriteDetail = null;
    target.srlFavoriteDetail = null;
    target.ll_nodata = null;
  }
}
