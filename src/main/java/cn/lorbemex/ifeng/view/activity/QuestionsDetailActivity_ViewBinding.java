/*
 * Finds the activity's toolbar by id inside a view tree and stores it in the activity's
 * package-visible field. unbind clears that field again.
 */
package cn.lorbemex.ifeng.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class QuestionsDetailActivity_ViewBinding implements Unbinder {
  private QuestionsDetailActivity target;

  @UiThread
  public QuestionsDetailActivity_ViewBinding(QuestionsDetailActivity target) {
    // With no source view given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsDetailActivity_ViewBinding(QuestionsDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view is not a
    // Toolbar. The string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_favorite_detail, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsDetailActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
