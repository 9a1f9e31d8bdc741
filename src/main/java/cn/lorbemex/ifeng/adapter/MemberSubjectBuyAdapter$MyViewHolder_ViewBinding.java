/*
 * Fills a MemberSubjectBuyAdapter.MyViewHolder with views from its row: tvMovieTitle from
 * R.id.tv_export and pic from R.id.imglo. Each lookup fails if the id is missing or the type
 * differs. unbind nulls both fields and the kept holder, so a second call throws
 * IllegalStateException.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class MemberSubjectBuyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberSubjectBuyAdapter.MyViewHolder target;

  @UiThread
  public MemberSubjectBuyAdapter$MyViewHolder_ViewBinding(MemberSubjectBuyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvMovieTitle'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.imglo, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSubjectBuyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieTitle = null;
    target.pic = null;
  }
}
