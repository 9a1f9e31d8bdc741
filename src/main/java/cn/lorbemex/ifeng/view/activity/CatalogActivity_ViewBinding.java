/*
 * Connects a CatalogActivity to its layout. The constructors look up a toolbar, four
 * CustomGridView grids, a SwipeRefreshLayout, a RecyclerView, a tip TextView and an export button
 * by resource id, store them in the activity's fields, and route export-button clicks to
 * onViewClicked. unbind() reverses all of this, and a binding is meant to be constructed once and
 * unbound once.
 */
package cn.lorbemex.ifeng.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.assistview.CustomGridView;

public class CatalogActivity_ViewBinding implements Unbinder {
  private CatalogActivity target;

  /**
   * Kept apart from target.btnExport because unbind nulls the activity field first and still needs
   * the view to detach its listener.
   */
  private View viewBtnExport;

  @UiThread
  public CatalogActivity_ViewBinding(CatalogActivity target) {
    // Lookups search the window's decor view, so the activity's content must already be set when
    // this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatalogActivity_ViewBinding(final CatalogActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvTime = Utils.findRequiredViewAsType(source, R.id.gv_time, "field 'gvTime'", CustomGridView.class);
    target.gvNd = Utils.findRequiredViewAsType(source, R.id.gv_nd, "field 'gvNd'", CustomGridView.class);
    target.gvTx = Utils.findRequiredViewAsType(source, R.id.gv_tx, "field 'gvTx'", CustomGridView.class);
    target.gvPc = Utils.findRequiredViewAsType(source, R.id.gv_pc, "field 'gvPc'", CustomGridView.class);
    target.srlCatalog = Utils.findRequiredViewAsType(source, R.id.srl_catalog, "field 'srlCatalog'", SwipeRefreshLayout.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
    target.tvTipCatalog = Utils.findRequiredViewAsType(source, R.id.tv_tip_catalog, "field 'tvTipCatalog'", TextView.class);
    // One lookup serves both the field and the click handler, and a missing id throws
    // IllegalStateException with a message naming both.
    View view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    viewBtnExport = view;
    // The listener captures the constructor's target parameter, not this.target, so clicks would
    // keep reaching the activity after unbind unless the listener is removed there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gvTime = null;
    target.gvNd = null;
    target.gvTx = null;
    target.gvPc = null;
    target.srlCatalog = null;
    target.rvCatalog = null;
    target.tvTipCatalog = null;
    target.btnExport = null;

    viewBtnExport.setOnClickListener(null);
    viewBtnExport = null;
  }
}
