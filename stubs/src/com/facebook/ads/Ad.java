// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): nothing ever loads, every load reports no fill.
package com.facebook.ads;

public interface Ad {
}
