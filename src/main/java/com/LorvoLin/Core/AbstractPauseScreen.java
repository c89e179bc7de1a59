/*
 * Base for a pause overlay split into layers, one per PauseViewType slot, each holding clickable
 * objects keyed by an integer index. Objects, clicks and layer activation are routed to the layer
 * chosen by the view type's value. One timer drives timed transitions: Activate(time) starts a
 * timed show and DeActivate(t) a timed hide. Update advances the timer, passes its progress to the
 * layers and, when a timed hide runs out, switches the screen off. Draw and Update do nothing
 * while the screen is inactive.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IClickableGenericObject;
import com.LorvoLin.BaseInterfaces.IPauseView;
import com.LorvoLin.TurtleLeap.PauseViewType;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPauseScreen implements IPauseView {
	protected Timer timer;
	/**
	 * Sized by PauseViewType.GetSize(), and the view type's GetValue() is used as the index into
	 * this array.
	 */
	protected PauseScreenLayer[] layers = new PauseScreenLayer[PauseViewType.GetSize()];
    protected Map<Integer, TimedElement> buttons;
    protected Map<Integer,TimedElement> backTextures,scores;
    protected boolean isActive,isUpdating,isDying;

    public AbstractPauseScreen(){
        for(int i=0;i<layers.length;i++){
            layers[i] = new PauseScreenLayer();
        }
        buttons = new HashMap<Integer, TimedElement>();
        backTextures = new HashMap<Integer,TimedElement>();
        scores = new HashMap<Integer,TimedElement>();
        isActive = false;isUpdating = false;isDying = false;
        timer = new Timer(0,true);
    }
    @Override
    public void AddObject(int objIndex,  IClickableGenericObject obj, float timeLimit, PauseViewType pt){
    	layers[pt.GetValue()].AddObject(objIndex, obj, timeLimit);
    }
    public int GetObjectClicked(float x, float y,PauseViewType pt,TouchStates touchState){
    	return layers[pt.GetValue()].GetObjectClicked(x, y,touchState);
    }
    public IClickableGenericObject GetObject(int type,PauseViewType pt){
    	return layers[pt.GetValue()].GetObject(type);
    }
    public void AlignAllObjects(){
    	for(PauseScreenLayer l : layers){
    		l.AlignAllObjects();
    	}
    }
    public void Reset(PauseViewType pt){
        layers[pt.GetValue()].ResetClick();
    }
    /**
     * While a timed transition runs, the timer advances; when it crosses its limit, updating
     * stops, and a pending hide switches the whole screen off. Layers still update every frame
     * while active. During a hide they are not given the timer's progress, so their timed elements
     * are not checked against it.
     */
    public void Update(float dt){
        if(isActive){
            if(isUpdating){
                timer.Update(dt);
                if(timer.CrossTimeLimit){
                    isUpdating = false;
                    if(isDying) DeActivate();
                }
            }
            for(PauseScreenLayer l : layers){
            	l.Update(dt);
                if(!isDying) l.CheckTime(timer.Ticker, timer.TimeLimit);
            }
        }
    }
    public void DeActivateAllObjects(){
        for(PauseScreenLayer l : layers){
        	
        	l.DeActivateAllObjects();
        }
    }
    public void DeActivateAllLayers(){
        for(PauseScreenLayer l : layers){
        	
        	l.DeActivateLayer();
        }
    }
    public void Draw(SpriteBatch sp){
        if(isActive){
            for(PauseScreenLayer l : layers){
            	l.Draw(sp);
            }
        }
    }
    /**
     * A time of zero or less shows the screen at once without starting the timer. In both cases,
     * clearing isDying cancels any pending timed hide.
     */
    public void Activate(float time){
        if(time>0){
            timer.TimeLimit = time;
            timer.Reset();
            isUpdating = true;
        }
        isActive = true;
        isDying = false;
    }
    public void Activate(){
        Activate(0);
    }
    public void ActivateLayer(PauseViewType pt){
        layers[pt.GetValue()].ActivateLayer();
    }
	/**
	 * A positive t schedules the hide: the screen stays active and is drawn until Update sees the
	 * timer cross t. With t at zero or less, only the objects are deactivated and the screen
	 * itself stays active.
	 */
	public void DeActivate(float t) {
		if(t>0){
            timer.TimeLimit = t;
            timer.Reset();
            isUpdating = true;
            isDying = true;
        }
        DeActivateAllObjects();
	}
    public void DeActivate(){
        isActive = false;
        isUpdating = false;
        isDying = false;
        DeActivateAllObjects();
    }
    public boolean IsUpdating() {
        return isUpdating;
    }
    /**
     * Only the timer is touched here; isUpdating and isDying are left for the next Update to
     * clear.
     */
    public void StopUpdating(){
    	timer.FinishTimer();
    }

    public boolean IsActive() {
		return isActive;
	}
}
