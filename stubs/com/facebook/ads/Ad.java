// Stand-in for the Facebook Audience Network ad SDK (not rebuilt): an ad object.
package com.facebook.ads;

public interface Ad {
}
