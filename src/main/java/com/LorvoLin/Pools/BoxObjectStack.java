/*
 * Fixed-size array stack used for the pools' inactive sets and queues; Push returns false and
 * keeps nothing when full, and Pop returns null when empty.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BoxPhysics.BaseBoxObject;

public class BoxObjectStack{
	int head;
	BaseBoxObject stack[];
	public BoxObjectStack(int size){
		stack=new BaseBoxObject[size];
		head=0;
	}
	public boolean Push(BaseBoxObject tex){
		if (head<stack.length){
			stack[head]=tex;
			head++;
			return true;
		}
		else{
			return false;
		}
	} 
	public BaseBoxObject Pop(){
		if (head>0){
		return stack[--head];
		}
		else{
			return null;
		}
	} 
	public int Size(){
		return head;
	}
}
