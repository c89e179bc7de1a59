/*
 * Declares a notifier that attaches IEventReceiver instances and sends numbered notifications with
 * no value or with an int, float, String or boolean. The overloads that take an IEventReceiver
 * first address that receiver directly; there is no such overload for a notification with no
 * value.
 */
package com.LorvoLin.BaseInterfaces;

public interface IEventNotifier 
{
	void Notify(int inNotificationId);
	void Notify(int inNotificationId,int inValue);
	void Notify(int inNotificationId,float inNotificationValue);
	void Notify(int inNotificationId,String inNotificationValue);
	void Notify(int inNotificationId,boolean inNotificationValue);
	void Notify(final IEventReceiver inEventReceiver,int inNotificationId,int inValue);
	void Notify(final IEventReceiver inEventReceiver,int inNotificationId,float inNotificationValue);
	void Notify(final IEventReceiver inEventReceiver,int inNotificationId,String inNotificationValue);
	void Notify(final IEventReceiver inEventReceiver,int inNotificationId,boolean inNotificationValue);
	void AttachReceiver(IEventReceiver inEventReceiver);
}
