/*
 * Fills a SubjectAdapter.MyViewHolder with three TextViews and the img_unread ImageView, found by
 * id in the row; any missing id or wrong type makes the lookup fail. unbind nulls the four fields
 * and the kept holder, so a second unbind throws IllegalStateException.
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

public class SubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.MyViewHolder target;

  @UiThread
  public SubjectAdapter$MyViewHolder_ViewBinding(SubjectAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'tvMovieTitle'", TextView.class);
    target.tvMovieCast = Utils.findRequiredViewAsType(source, R.id.tv_movie_cast, "field 'tvMovieCast'", TextView.class);
    target.tvMovieAverage = Utils.findRequiredViewAsType(source, R.id.tv_movie_average, "field 'tvMovieAverage'", TextView.class);
    // The ImageView is found under R.id.img_unread and assigned to the field of the same name,
    // which onBindViewHolder shows or hides.
    target.img_unread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'img_unread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieTitle = null;
    target.tvMovieCast = null;
    target.tvMovieAverage = null;
    target.img_unread = null;
  }
}
