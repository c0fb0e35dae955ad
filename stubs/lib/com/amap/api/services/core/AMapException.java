package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's AMapException (AMap's search server can't be reached here):
 * the checked exception that the search constructors declare.
 */
public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
