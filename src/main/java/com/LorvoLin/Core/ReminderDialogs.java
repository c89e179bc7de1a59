/*
 * Every GameConstants.INGAME_REMINDER calls to IncrementCounter, it picks a reminder type that is
 * still enabled in save data and asks the dialog to show it. The search starts at a random type
 * and wraps around all types. Answering yes or ticking the check box saves false under that type's
 * key, which stops the type from being offered again. A yes answer to the rate or like reminder
 * also logs an analytics event.
 */
package com.LorvoLin.Core;

import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.CoreInterfaces.IFlurryInterface;
import com.LorvoLin.CoreInterfaces.IReminderDialog;
import com.LorvoLin.CoreInterfaces.IReminderReciever;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Enums.HostType;
import com.LorvoLin.Enums.ReminderDialogType;
import com.badlogic.gdx.math.MathUtils;

public class ReminderDialogs implements IReminderReciever
{
    IReminderDialog dialog;
    AbstractSaveManager saveManager;
    IFlurryInterface flurry;
    String[] keys;
    int counter;

    public ReminderDialogs(IReminderDialog dialog, AbstractSaveManager saveManager, String prefix, IFlurryInterface flurry)
    {
        this.dialog = dialog;
        this.saveManager = saveManager;
        this.flurry = flurry;
        this.dialog.SetReminderReciever(this);

        // There is one save key per reminder type: the prefix followed by the enum name, stored at
        // the type's numeric value.
        keys = new String[ReminderDialogType.GetSize()];
        for(int i=0; i<keys.length; i++)
        {
            ReminderDialogType type = ReminderDialogType.from(i);
            keys[i] = prefix + type.name();
        }
        counter = 0;
    }

    public void IncrementCounter()
    {
        counter++;
        if(counter >= GameConstants.INGAME_REMINDER)
        {
            counter = 0;
            ReminderDialogType dialogType = GetDialogType();
            if(dialogType != null)
                dialog.ShowReminderDialog(dialogType);
        }
    }

    public ReminderDialogType GetDialogType()
    {
        ReminderDialogType dialogType = null;
        // MathUtils.random(int, int) includes both ends, so any type can be the starting point.
        int index = MathUtils.random(0, ReminderDialogType.GetSize() - 1);
        int j = index + ReminderDialogType.GetSize();
        for(; index < j; index++)
        {
            int currentIndex = index % ReminderDialogType.GetSize();
            // On that host the rate reminder is skipped by stepping to the next index, and this
            // extra step also advances the loop, so the scan covers one fewer position.
            if(GameConstants.HOST == HostType.SAMSUNG && currentIndex == ReminderDialogType.RATE.getValue())
            {
                index++;
                currentIndex = index % ReminderDialogType.GetSize();
            }
            // A key that was never saved counts as true, so reminders the player has not answered
            // stay eligible.
            if(saveManager.Get(keys[currentIndex], true))
            {
                dialogType = ReminderDialogType.from(currentIndex);
                break;
            }
        }

        // This is null when every type is disabled, and IncrementCounter then shows nothing.
        return dialogType;
    }

    @Override
    public void OnYesClick(ReminderDialogType type, Object obj)
    {
        saveManager.Save(keys[type.getValue()], false);
        switch(type)
        {
            case RATE:
                flurry.FlurryEvent(FlurryEventType.REMINDER_RATING.GetValue());
                break;
            case FACEBOOK_LIKE:
                flurry.FlurryEvent(FlurryEventType.REMINDER_LIKE.GetValue());
                break;
            default:
                break;
        }
    }

    /**
     * Saying no saves nothing, so the reminder can come up again.
     */
    @Override
    public void OnNoClick(ReminderDialogType type, Object obj)
    {
    }

    @Override
    public void OnCheckBoxClick(ReminderDialogType type, Object obj)
    {
        saveManager.Save(keys[type.getValue()], false);
    }
}
