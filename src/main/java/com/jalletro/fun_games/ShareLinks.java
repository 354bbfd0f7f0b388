/*
 * Holds the store listing link to which share texts append a referrer code.
 */
package com.jalletro.fun_games;

public class ShareLinks {
    public static final String baseLink = "https://play.google.com/store/apps/details?id=com.jalletro.fun_games&referrer=";
}
