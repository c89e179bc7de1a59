/*
 * Keeps a counter in one of three numeric fields, chosen by pType at construction, and mirrors it
 * in str so callers can read the text without formatting it each time. Every SetValue call
 * rewrites str and raises valueChange. Callers poll IsValueChanged and clear it with
 * ResetValueChanged. Timed additions are queued as checkpoints on a MultiTimer. Update applies
 * each one when advancing that timer reaches its checkpoint.
 */
package com.LorvoLin.Core;

import com.LorvoLin.Enums.PrimitiveType;

/**
 * Holds a numeric value of one primitive type together with its string form.
 * Use SetValue to set the value directly, AddValue to add to it
 * (now or after a delay) and UpdateValue to add to the current value.
 */
public class StringMessageChannel {
    String str;
    PrimitiveType pType;
    float val_f;
    int val_i;
    long val_l;
    MultiTimer timer;
    /**
     * Set by every UpdateStr call, including the one in Init, so a new channel starts out flagged
     * as changed; only ResetValueChanged clears it.
     */
    boolean valueChange;

    public StringMessageChannel(int v) {
        val_i = v;
        pType = PrimitiveType.Int;
        Init();
    }

    public StringMessageChannel(float v) {
        val_f = v;
        pType = PrimitiveType.Float;
        Init();
    }

    public StringMessageChannel(long v) {
        val_l = v;
        pType = PrimitiveType.Long;
        Init();
    }

    void Init() {
        timer = new MultiTimer(10);
        valueChange = false;
        UpdateStr();
    }

    void UpdateStr() {
        // Formats only the field that matches pType, so an Int channel whose val_i is 5 gets str
        // "5" whatever val_l and val_f hold.
        switch (pType) {
            case Long:
                str = String.valueOf(val_l);
                break;
            case Int:
                str = String.valueOf(val_i);
                break;
            case Float:
                str = String.valueOf(val_f);
                break;
        }
        valueChange = true;
    }

    public void Reset() {
        switch (pType) {
            case Long:
                SetValue(0L);
                break;
            case Int:
                SetValue(0);
                break;
            case Float:
                SetValue(0.0f);
                break;
        }
        // Clearing checkpoints drops pending timed additions, so none of them lands on the value
        // after the reset.
        timer.ClearCheckpoints();
    }

    public String GetString() {
        return str;
    }

    public long GetLongValue() {
        return val_l;
    }

    public float GetFloatValue() {
        return val_f;
    }

    public void AddValue(float v) {
        UpdateValue(v);
    }

    public void AddValue(int v) {
        UpdateValue(v);
    }

    //Value to add, time after which it is added
    public void AddValue(int v, float t) {
        // The value is stored on the timer instead of being added now; it only lands when Update
        // is called and the timer reports this checkpoint.
        timer.AddRelativeCheckpoint(t, v);
    }

    public void UpdateValue(float v) {
        SetValue(val_f + v);
    }

    public void UpdateValue(int v) {
        // Adds v to the field that matches pType, so an Int channel at 7 given 3 becomes 10 and
        // its str becomes "10".
        switch (pType) {
            case Long:
                SetValue(val_l + v);
                break;
            case Int:
                SetValue(val_i + v);
                break;
            case Float:
                SetValue(val_f + v);
                break;
        }
    }

    //Actualizar el contador
    public void Update(float dt) {
        timer.Update(dt);
        if (timer.ReachedCheckpoint()) {
            // The cast expects the Integer that AddValue(int, float) stored as the checkpoint's
            // value.
            int v = (Integer) timer.LastValueReached();
            UpdateValue(v);
        }
    }

    //Number of timed additions still pending
    public int ToAddValues() {
        return timer.GetCheckpointsCount();
    }

    public int GetIntValue() {
        return val_i;
    }

    public void SetValue(int i) {
        val_i = i;
        UpdateStr();
    }

    public void SetValue(long i) {
        val_l = i;
        UpdateStr();
    }

    public void SetValue(float i) {
        val_f = i;
        UpdateStr();
    }

    public void ResetValueChanged() {
        valueChange = false;
    }

    public boolean IsValueChanged() {
        return valueChange;
    }
}
