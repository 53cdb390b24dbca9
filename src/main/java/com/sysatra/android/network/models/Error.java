/*
 * Error body with a code, a message and nested data holding a numeric status.
 */
package com.sysatra.android.network.models;

import java.io.Serializable;

public class Error implements Serializable {
    public String code;
    public String message;
    public Data data;

    public class Data implements Serializable {
        public int status;
    }
}
