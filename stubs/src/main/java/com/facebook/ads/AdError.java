// Stand-in for Facebook Audience Network's AdError, given when a test has made the stand-in's next test-ad loads fail.
package com.facebook.ads;

public class AdError {
}
