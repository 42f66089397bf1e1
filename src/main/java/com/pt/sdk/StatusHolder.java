/*
 * Mutable box for a single Integer status, null until a caller assigns it.
 */
package com.pt.sdk;

public final class StatusHolder {
    public Integer value;
}
