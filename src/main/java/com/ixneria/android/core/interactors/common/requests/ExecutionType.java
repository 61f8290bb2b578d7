/*
 * SYNC makes CachePolicy run inline; any other value runs in the background.
 */
package com.ixneria.android.core.interactors.common.requests;

public enum ExecutionType {
    ASYNC, SYNC
}
