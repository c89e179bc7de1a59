// Stand-in for the Facebook SDK 3.x GraphObject: the JSON body of a Graph response.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
	JSONObject getInnerJSONObject();
}
