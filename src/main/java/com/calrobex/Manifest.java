/*
 * Declares a single permission name string as a compile-time constant.
 */
package com.calrobex;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.calrobex.permission.C2D_MESSAGE";
    }
}
