/*
 * Attaches PollCardActivity's view fields to views from its layout and later releases them. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument one looks up each id under source and assigns the matching field, throwing with the
 * field name if a view is missing or has the wrong type. unbind nulls every field and may run only
 * once.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class PollCardActivity_ViewBinding implements Unbinder {
  private PollCardActivity target;

  @UiThread
  public PollCardActivity_ViewBinding(PollCardActivity target) {
    // The decor view holds the content only after the layout has been set, so this must run after
    // setContentView for the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollCardActivity_ViewBinding(PollCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_schoolId = Utils.findRequiredViewAsType(source, R.id.tv_schoolId, "field 'tv_schoolId'", TextView.class);
    target.tv_schoolno = Utils.findRequiredViewAsType(source, R.id.tv_schoolno, "field 'tv_schoolno'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_isjie = Utils.findRequiredViewAsType(source, R.id.tv_isjie, "field 'tv_isjie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollCardActivity target = this.target;
    // target doubles as the once-only guard: it is nulled on the first unbind, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_name = null;
    target.tv_area = null;
    target.tv_school = null;
    target.tv_schoolId = null;
    target.tv_schoolno = null;
    target.tv_class = null;
    target.tv_section = null;
    target.tv_isjie = null;
  }
}
