/*
 * Connects ThirdFragment's @BindView fields to views found under a root view, and clears them
 * again through ButterKnife's Unbinder interface. The constructor fills every field, and unbind
 * sets the same fields back to null.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.assistview.MyRecyclerView;

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  /**
   * Looks up each view by id under source and assigns it to the matching field.
   * findRequiredViewAsType throws IllegalStateException, naming the field in its message, if an id
   * is missing or the view has the wrong type. The lookups therefore need an inflated layout that
   * contains all fourteen ids.
   */
  @UiThread
  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rv'", MyRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_movie, "field 'srl'", SwipeRefreshLayout.class);
    target.tv_examname = Utils.findRequiredViewAsType(source, R.id.tv_examname, "field 'tv_examname'", TextView.class);
    target.tv_examtime = Utils.findRequiredViewAsType(source, R.id.tv_examtime, "field 'tv_examtime'", TextView.class);
    // tv_score is bound to the R.id.tv_save view, matching the id given in its @BindView
    // annotation.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_score'", TextView.class);
    target.tv_average = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tv_average'", TextView.class);
    target.tv_class_average = Utils.findRequiredViewAsType(source, R.id.tv_class_average, "field 'tv_class_average'", TextView.class);
    target.img_df = Utils.findRequiredViewAsType(source, R.id.img_df, "field 'img_df'", ImageView.class);
    target.img_jg = Utils.findRequiredViewAsType(source, R.id.img_jg, "field 'img_jg'", ImageView.class);
    target.img_cl = Utils.findRequiredViewAsType(source, R.id.img_cl, "field 'img_cl'", ImageView.class);
    target.img_yx = Utils.findRequiredViewAsType(source, R.id.img_yx, "field 'img_yx'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_study = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'll_study'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields twice. @CallSuper makes subclasses that override unbind call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.tv_examname = null;
    target.tv_examtime = null;
    target.tv_score = null;
    target.tv_average = null;
    target.tv_class_average = null;
    target.img_df = null;
    target.img_jg = null;
    target.img_cl = null;
    target.img_yx = null;
    target.tv_all = null;
    target.ll_nodata = null;
    target.ll_study = null;
  }
}
