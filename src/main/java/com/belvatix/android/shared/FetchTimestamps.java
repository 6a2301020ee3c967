/*
 * Last fetch success and error times in epoch milliseconds; both stay zero until set.
 */
package com.belvatix.android.shared;

public class FetchTimestamps {
    public long lastSuccessTime = 0;
    public long lastErrorTime = 0;
}
