/*
 * Groups three public static integer constants that serve as identifier values.
 */
package com.valretor.toponsdk;

public final class IdRes {
    public static final int id7f0e0055 = 2131624021;

    public static final int id7f0e0056 = 2131624022;
    public static final int id7f0e0057 = 2131624023;
}
