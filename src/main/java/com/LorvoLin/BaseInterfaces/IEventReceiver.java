/*
 * Receives notifications by int id, with no payload or with an int, float, String or boolean
 * value, matching the payload types IEventNotifier sends.
 */
package com.LorvoLin.BaseInterfaces;

public interface IEventReceiver 
{
	void SetNotificationValue(int inNotificationId,int inValue);
	void SetNotificationValue(int inNotificationId,float inNotificationValue);
	void SetNotificationValue(int inNotificationId);
	void SetNotificationValue(int inNotificationId,String inNotificationValue);
	void SetNotificationValue(int inNotificationId,boolean inNotificationValue);
}
