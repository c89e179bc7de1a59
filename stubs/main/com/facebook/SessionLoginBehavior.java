// Stand-in for the Facebook SDK 3.x SessionLoginBehavior (the stand-in login ignores it).
package com.facebook;

public enum SessionLoginBehavior {
	SSO_WITH_FALLBACK
}
