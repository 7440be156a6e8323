/*
 * Holds the single theme resource identifier that LoadingDialog passes to Dialog.
 */
package com.valretor.toponsdk;

public final class ThemeRes {
    public static final int themeId = 2131689657;
}
