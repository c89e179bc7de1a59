// Stand-in for the Swarm SDK's SwarmActiveUser: the logged-in user (the stand-in logs in a guest).
package com.swarmconnect;

public class SwarmActiveUser {
	SwarmActiveUser() {
	}
}
