/*
 * Stand-in for the IronSource ad SDK's error type; the app only names it in listener methods.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
