/*
 * Callback contract that receives a finished request's result as text.
 */
package com.wa.hcc.mis.utils;

public interface AsyncResponse {
    void processFinish(String output);
}
