/*
 * Wraps one ZLoadingDialog, created with the given context. showLoading restyles and shows it with
 * a hint message: a white single-circle spinner on a dark, partly transparent background. dismiss
 * hides it.
 */
package com.obmelor.juwan;

import android.content.Context;
import android.graphics.Color;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class ZLoading {
  public Context mContext;
  public ZLoadingDialog loadingDialog;

  public ZLoading(Context mContext) {
    this.mContext = mContext;
    loadingDialog = new ZLoadingDialog(mContext);
  }

  public void dismiss() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public void showLoading(String message, boolean outside) {
    loadingDialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE);
    loadingDialog.setLoadingColor(Color
        .parseColor("#FFFFFF"));
    // The one outside flag sets both plain cancelling and cancelling by a touch outside the
    // dialog, so they are always on or off together.
    loadingDialog.setCancelable(outside);
    loadingDialog.setCanceledOnTouchOutside(outside);
    loadingDialog.setHintText(message);
    loadingDialog.setHintTextSize(16);
    loadingDialog.setHintTextColor(Color.WHITE);
    loadingDialog.setDurationTime(0.5);
    loadingDialog.setDialogBackgroundColor(
        Color.parseColor("#B22D2D2D"));
    loadingDialog.show();
  }
}
