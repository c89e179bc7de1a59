/*
 * Generic button bar that keeps its buttons in insertion order and records the type of each button
 * that reports a click during a touch update. Callers feed touches through UpdateTouch, then query
 * IsButtonClicked or iterate over the recorded types. Clicks accumulate until ResetTouch clears
 * them. While inactive, touches are ignored and nothing is drawn, but Update still runs.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IClickable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseHud<T extends IClickable> implements Iterable<Integer> {

    protected List<T> buttons;protected boolean isActive;
    protected List<Integer> buttonsClicked;

    public BaseHud(){
        buttons = new ArrayList<T>();buttonsClicked=new ArrayList<Integer>();isActive=true;
    }
    /**
     * The returned list index is what GetButton accepts; clicks, however, are recorded by the
     * button's own GetType value.
     */
    public int AddButton(T tex){
       buttons.add(tex);
        return buttons.size() - 1;
    }
    public void Update(float dt){
        for(T b : buttons){
        	b.Update(dt);
        }
    }
    public void ResetTouch(){
        buttonsClicked.clear();
    }
    /**
     * Removes one occurrence only; Integer.valueOf makes remove work by value rather than by list
     * position.
     */
    public void ResetTouch(int type){
        if(buttonsClicked.contains(type))
            buttonsClicked.remove(Integer.valueOf(type));
    }

    public void UpdateTouch(int x, int y,TouchStates touchState){
        if(isActive){
                for(int i=0;i<buttons.size();i++){
                    T b = buttons.get(i);
                    // NO_TOUCH, and any state whose value is not above it, skips the button check.
                    if(touchState.GetValue()>TouchStates.NO_TOUCH.GetValue() && b.CheckClicked(x, y,touchState.GetValue())) {
                        buttonsClicked.add(b.GetType());
                    }
                }
        }
    }
    public boolean IsButtonClicked(int type){
        return buttonsClicked.contains(type);
    }
    public void Draw(SpriteBatch sp){
        if(isActive){
            for(T b : buttons){
            	b.Draw(sp);
            }
        }
    }
    /**
     * The index wraps modulo the count, so 5 with three buttons returns the button at 2; with no
     * buttons the modulo throws ArithmeticException.
     */
    public T GetButton(int index){
        return buttons.get(index%buttons.size());
    }

    public void SetActive(boolean v){
        isActive=v;
    }
    public boolean IsActive(){
        return isActive;
    }

    @Override
    public Iterator<Integer> iterator() {
        return buttonsClicked.iterator();
    }

}
