/*
 * Fills the one tv_name field of a SingleSubjectAllListAdapter.MyViewHolder with the TextView
 * found by R.id.parentGroupTV in the row, failing if that view is missing or not a TextView.
 * unbind nulls the field and the kept holder, so calling it twice throws IllegalStateException.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class SingleSubjectAllListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SingleSubjectAllListAdapter.MyViewHolder target;

  @UiThread
  public SingleSubjectAllListAdapter$MyViewHolder_ViewBinding(SingleSubjectAllListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.parentGroupTV, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSubjectAllListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
