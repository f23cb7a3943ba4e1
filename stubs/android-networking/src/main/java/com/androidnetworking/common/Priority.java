/*
 * Stand-in for the Fast Android Networking library's request priority (see AndroidNetworking).
 * Requests here all go straight to OkHttp's dispatcher, so the priority is only kept.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
