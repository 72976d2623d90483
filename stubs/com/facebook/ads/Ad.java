// Stand-in for the Facebook Audience Network SDK's Ad: the type listeners receive.
package com.facebook.ads;

public interface Ad {
}
