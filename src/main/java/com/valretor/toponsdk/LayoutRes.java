/*
 * Holds integer layout resource identifiers; loadingDialogLayout is the one LoadingDialog uses.
 */
package com.valretor.toponsdk;

public final class LayoutRes {
    public static final int layout7f0b001c = 2131427356;
    public static final int loadingDialogLayout = 2131427360;

    public static final int layout7f0b0147 = 2131427655;
}
