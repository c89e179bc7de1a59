package com.LorvoLin.Core;

public class Timer {
    /**
     * How much time until this timer ends
     */
    public float TimeLimit;

    /**
     * Actualizar la logia para actualizar o no el timer.
     */
    public boolean Active;

    /**
     * Valor actual del timer; comienza en cero si es directo o en TimeLimit si es inverso.
     */
    public float Ticker;

    /**
     * Indicar si ha pasado por el tiempo limitado
     */
    public Boolean CrossTimeLimit;

    /**
     * Limite al que AddTime ajusta el Ticker
     */
    public float OtherLimit;

    /**
     * Si el timer es directo o inverso
     */
    public Boolean Forward;

    /**
     * Crear un timer nuevo
     * @param limit Limite de tiempo(Actual)
     * @param forward Si es directo o inverso
     */
    public Timer(float limit, Boolean forward) {
        TimeLimit = limit;
        Forward = forward;
        // Forward must be assigned before Reset, which branches on it. Active is true, so the
        // timer runs at once.
        Active = true;
        Reset();
    }

    /**
     * Reset the timer, for forward it's Ticker == 0 else Ticker == TimeLimit
     */
    public void Reset() {
        if (Forward) {//Directo
            Ticker = 0;
            CrossTimeLimit = false;
            OtherLimit = 0;
        } else {//Inverso
            Ticker = TimeLimit;
            CrossTimeLimit = false;
            OtherLimit = TimeLimit;
        }
    }

    /**
     * Ends the timer, for forward it's Ticker == TimeLimit + 1 else Ticker == 0
     */
    public void FinishTimer() {
        if (Forward) {//Directo
            // CrossTimeLimit is not set here. The next Update while Active sets it in either
            // direction.
            Ticker = TimeLimit + 1;
        } else {//Inverso
            Ticker = 0;
        }
    }

    /**
     * Update the timer
     * @param dt Seconds
     */
    public void Update(float dt) {
        if (Active){
            if (Forward) {//Si es forward/directo
                Ticker += dt;
                // A forward Ticker is not clamped and keeps growing. CrossTimeLimit stays true
                // until Reset.
                if (Ticker >= TimeLimit) {
                    CrossTimeLimit = true;
                }
            } else {//backwards/inverso
                Ticker -= dt;
                if (Ticker <= 0) {
                    // Clamped, so a reverse Ticker is never negative after Update.
                    Ticker = 0;
                    CrossTimeLimit = true;
                }
            }
        }
    }

    /**
     * Agregar tiempo extra al timer
     * @param dt Seconds
     */
    public void AddTime(float dt) {
        if (Forward) {//Si es forward/directo
            // Adding time to a forward timer lowers Ticker, clamped to OtherLimit..TimeLimit.
            // Example: limit 10, Ticker 3, AddTime(5) gives -2, clamped to 0. CrossTimeLimit is
            // left unchanged.
            Ticker -= dt;
            if (Ticker > TimeLimit) {
                Ticker = TimeLimit;
            }
            if (Ticker < OtherLimit) {
                Ticker = OtherLimit;
            }
        } else {//backwards/inverso
            // Example: OtherLimit 10, Ticker 4, AddTime(8) gives 12, clamped to 10.
            Ticker += dt;
            if (Ticker < 0) {
                Ticker = 0;
            }
            if (Ticker > OtherLimit) {
                Ticker = OtherLimit;
            }
        }
    }

}
