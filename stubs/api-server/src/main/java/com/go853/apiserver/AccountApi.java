/*
 * Part of the API stand-in (see ApiServer).
 */
package com.go853.apiserver;

class AccountApi {

    static void register(final ApiServer server) {
    }
}
