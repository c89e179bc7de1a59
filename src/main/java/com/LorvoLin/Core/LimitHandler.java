/*
 * Counts items per int key against per-key limits. AddItem counts an item only if its key has a
 * limit. CountLeft subtracts the count from the limit, or from -1 when no limit is set.
 */
package com.LorvoLin.Core;

import java.util.HashMap;

/**
 * 
 * Limit Handling using Hashmaps and holding specific limits to particular
 * values
 * 
 */
public class LimitHandler {

	HashMap<Integer, Integer> limits = new HashMap<Integer, Integer>();
	HashMap<Integer, Integer> currentCount = new HashMap<Integer, Integer>();

	public void AddItemLimit(int item, int limit) {
		limits.put(item, limit);
	}

	public int GetLimit(int item) {
		if (limits.containsKey(item)) {
			return (Integer) limits.get(item);
		} else {
			return -1;
		}
	}

	public boolean AddItem(int item) {

		int val = 0;

		if (currentCount.containsKey(item)) {
			val = (Integer) currentCount.get(item);
		}

		// The add is refused and the count left unchanged when the key has no limit or the new
		// count would exceed it. For example, with limit 2 and count 2, AddItem returns false.
		++val;

		if (limits.containsKey(item)) {
			if (((Integer) limits.get(item)) >= val) {
				currentCount.put(item, val);
				return true;
			}
		}

		return false;
	}

	public int CountLeft(int key) {
		return GetLimit(key) - GetItemCount(key);
	}

	public void RemoveItem(int item) {
		int val = 0;

		if (currentCount.containsKey(item)) {
			val = (Integer) currentCount.get(item);
		}

		// The lowered count is stored only when the key has a limit, and starting from a count of
		// 0 the stored value becomes -1.
		--val;

		if (limits.containsKey(item)) {
			if (((Integer) limits.get(item)) >= val) {
				currentCount.put(item, val);
			}
		}
	}

	public void Clear() {
		ClearItems();
		ClearLimits();
	}

	public void ClearItems() {
		currentCount.clear();
	}

	public void ClearItem(int key) {
		currentCount.put(key, 0);
	}

	public void ClearLimits() {
		limits.clear();
	}

	public int GetItemCount(int item) {

		int count = 0;

		if (currentCount.containsKey(item)) {
			count = (Integer) currentCount.get(item);
		}

		return count;
	}
}
