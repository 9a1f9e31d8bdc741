/*
 * Wires ExchangeTicketActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and each lookup must find a view with
 * the given id and type. unbind may run only once; a second call throws because target has already
 * been set to null.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class ExchangeTicketActivity_ViewBinding implements Unbinder {
  private ExchangeTicketActivity target;

  @UiThread
  public ExchangeTicketActivity_ViewBinding(ExchangeTicketActivity target) {
    // The decor view holds the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeTicketActivity_ViewBinding(ExchangeTicketActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has the wrong
    // type.
    target.tbGift = Utils.findRequiredViewAsType(source, R.id.tb_gift, "field 'tbGift'", Toolbar.class);
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checktv_title, "field 'checkedTextView'", CheckedTextView.class);
    target.ll_exticket = Utils.findRequiredViewAsType(source, R.id.ll_exticket, "field 'll_exticket'", LinearLayout.class);
    target.btn_used = Utils.findRequiredViewAsType(source, R.id.btn_used, "field 'btn_used'", Button.class);
    target.et_ticket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'et_ticket'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tbGift = null;
    target.checkedTextView = null;
    target.ll_exticket = null;
    target.btn_used = null;
    target.et_ticket = null;
  }
}
