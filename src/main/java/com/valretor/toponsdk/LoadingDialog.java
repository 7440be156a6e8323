/*
 * Builds a modal dialog from loadingDialogLayout and ThemeRes.themeId that neither back presses
 * nor outside touches can cancel.
 */
package com.valretor.toponsdk;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, ThemeRes.themeId);
        setContentView(LayoutRes.loadingDialogLayout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
