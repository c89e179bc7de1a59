/*
 * Tracks one group through per-slot hit counts, a dead count and an active flag. Reset sets the
 * total and clears the flag, so Activate must follow Reset before IsAllHit can report true, which
 * happens once the dead count reaches that total.
 */
package com.LorvoLin.Core;

/**
 * 
 * Group information handling for holding various group info
 */
public class ItemGroupInfo {

	int id;

	int[] hits;
	int currentCount;
	int totalCount;

	boolean isActive;

	// Size is based on number of targets in group
	public ItemGroupInfo(int id, int size) {
		this.id = id;
		hits = new int[size];
		isActive = false;
	}

	public void Reset(int total) {
		for (int i = 0; i < hits.length; i++) {
			hits[i] = 0;
		}

		isActive = false;
		totalCount = total;
		currentCount = 0;
	}

	public boolean IsActive() {
		return isActive;
	}

	public void Activate() {
		isActive = true;
	}

	public void DeActivate() {
		isActive = false;
	}

	public void AddHit(int index) {
		hits[index]++;
	}

	public void Dead() {
		currentCount++;
	}

	public boolean IsAllHit() {

		if (isActive && currentCount >= totalCount) {
			return true;
		}

		return false;
	}

	/**
	 * Scans only slots 0 to i-1, so slot i itself is never checked and IsHit(0) is always false.
	 */
	public boolean IsHit(int i) {

		boolean flag = false;

		for (int j = 0; j < i; j++) {
			if (hits[j] > 0) {
				flag = true;
				break;
			}
		}

		return flag;
	}

}
