/*
 * Shared constants: a logger name and a reducer count.
 */
package com.pelravan.modelautodelivery.common;

public class modelConstants {

    public static final String LOGGER_NAME = "model_auto_threshold";
    //number of reducers
    public static final int NUM_REDUCER = 100;
}
