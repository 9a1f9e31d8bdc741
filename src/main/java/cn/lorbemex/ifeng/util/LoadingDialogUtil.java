/*
 * Shows a modal, untitled loading dialog with a message and closes it again; callers keep the
 * returned Dialog and pass it back to closeDialog.
 */
package cn.lorbemex.ifeng.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;

public class LoadingDialogUtil {

    /**
     * Shows a loading dialog with the message and returns it; close it with closeDialog.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.tv_loading_msg)).setText(msg);
        // Touches outside do not close the dialog, so it stays until closeDialog runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already hidden dialog is ignored, so repeated closes do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
