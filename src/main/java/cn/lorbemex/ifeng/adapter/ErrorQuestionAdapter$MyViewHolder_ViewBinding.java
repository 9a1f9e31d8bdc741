/*
 * Fills the image and two text fields of an ErrorQuestionAdapter.MyViewHolder with views found by
 * id in the row. unbind nulls those fields and the kept holder, so a second unbind throws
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

public class ErrorQuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ErrorQuestionAdapter.MyViewHolder target;

  @UiThread
  public ErrorQuestionAdapter$MyViewHolder_ViewBinding(ErrorQuestionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not the requested
    // type; the quoted text names the field in that error.
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.img_movie, "field 'imgMovie'", ImageView.class);
    target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'tvMovieTitle'", TextView.class);
    target.tvMovieCast = Utils.findRequiredViewAsType(source, R.id.tv_movie_cast, "field 'tvMovieCast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMovie = null;
    target.tvMovieTitle = null;
    target.tvMovieCast = null;
  }
}
