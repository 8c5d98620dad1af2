/*
 * Route interceptor whose check returns false for every action, so nothing is intercepted.
 */
package com.lorvizo.lock.provider;

public class LockRouterInterceptor {

    public boolean interceptor(String action) {
        return false;
    }
}
