/*
 * Stand-in for the XXPermissions library's OnPermission: only the members this app calls.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /**
     * granted: the permissions held; all: whether every requested permission is held.
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * denied: the permissions not held; quick is always false in this stand-in.
     */
    void noPermission(List<String> denied, boolean quick);
}
