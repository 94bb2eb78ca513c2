// Stand-in for AMap search SDK (com.amap.api:search): the result codes the listeners receive.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
