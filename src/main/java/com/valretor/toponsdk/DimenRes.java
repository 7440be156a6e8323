/*
 * Holds a single public integer constant, named as a dimension resource identifier.
 */
package com.valretor.toponsdk;

public final class DimenRes {
    public static final int dimenId = 2131034160;
}
