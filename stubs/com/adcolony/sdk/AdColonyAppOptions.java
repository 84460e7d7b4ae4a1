package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK's app options (see AdColony).
 */
public class AdColonyAppOptions {
}
