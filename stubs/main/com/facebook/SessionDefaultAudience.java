// Stand-in for the Facebook SDK 3.x SessionDefaultAudience (the stand-in login ignores it).
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
