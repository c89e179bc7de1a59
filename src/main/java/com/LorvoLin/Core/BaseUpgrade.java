/*
 * Base for an upgrade option whose value moves in unit steps between min and max, in the direction
 * set by SetUpgradePoints. Every change recomputes a step level from the value and uses it to pick
 * the next cost from the unlock cost array. It then asks the subclass to refresh through UpdateUI,
 * which the constructor already triggers via SetValue before any subclass constructor body has
 * run. Subclasses supply drawing, updating and hit testing.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBaseUpgradeType;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * Base class for upgrade options
 * Direction can be negative
 * */
public abstract class BaseUpgrade {
    protected IBaseUpgradeType type;
    protected long[] unlockCost;
    protected int valueInt,id,valueIndicatorCount;
    protected float min,max,value,indicatorMultiple;
    protected String description,label;
    protected long costValue;
    float direction;

    public BaseUpgrade(int id, String label, float val, IBaseUpgradeType type, long[] cost){
        this.id=id;
        this.label=label;
        direction=1;
        this.type=type;
        unlockCost=cost;
        SetValue(val);
    }
    public void SetUpgradePoints(float min, float max, float unit, float direction){
        this.min=min;
        this.max=max;
        this.direction=direction;
        indicatorMultiple=unit;
        // Example: min 1, max 2, unit 0.25 gives (1/0.25)+1 = 5 indicator levels.
        valueIndicatorCount=(int)((max-min)/indicatorMultiple) + 1;
        CostValueOfNextUpgrade();
    }
    public void SetValue(float v){
        this.value=v;
        UpdateIntegerIndicator();
        // Clamping is skipped until SetUpgradePoints has set a nonzero step.
        if(indicatorMultiple != 0 && !CheckValueLimit()) {
            ClampValue();
        }
        CostValueOfNextUpgrade();
    }
    public float GetValue(){return this.value;}
    /**
     * With positive direction the level counts steps up from min, otherwise steps down from max,
     * both starting at 1. For example, min 1, unit 0.25 and value 1.5 give (0.5/0.25)+1 = 3.
     */
    void UpdateIntegerIndicator(){
        if(direction>0){
            valueInt=((int)((value-min)/indicatorMultiple)) + 1;
        }
        else {
            valueInt=MathUtils.roundPositive((max-value)/indicatorMultiple) + 1;
        }
    }
    public abstract void Draw(SpriteBatch sp);
    public abstract void Update(float dt);
    public abstract void UpdateUI();
    public abstract boolean IsClicked(float x, float y);

    public boolean Add(int multiples){

        float v = multiples*indicatorMultiple;
        return Add(v);
    }
    public boolean AddUnit(){
        return Add(indicatorMultiple);
    }
    /**
     * The limit is checked before the step, so a value sitting at a bound still moves and is then
     * clamped back, returning true. It returns false only when the value was already outside the
     * range.
     */
    public boolean Add(float v){

        if(CheckValueLimit()){
            this.value += direction*v;
            UpdateIntegerIndicator();
            ClampValue();
            CostValueOfNextUpgrade();
            return true;
        }
        else {
            CostValueOfNextUpgrade();
            return false;
        }
    }
    public void ClampValue(){
        if(value>max) value=max;
        else if(value<min) value=min;
    }
    public IBaseUpgradeType GetType(){return type;}
    public boolean CheckValueLimit(){
        return !(value > max) && !(value < min);
    }
    public long GetCurrentCostValue(){
        return costValue;
    }
    public void CostValueOfNextUpgrade(){
        UpdateIntegerIndicator();
        // The cost indexed by the current level is the price of the next step; a level past the
        // end of the cost array yields -1.
        if(valueInt > -1 && valueInt < unlockCost.length) costValue = unlockCost[valueInt];
        else costValue = -1;
        UpdateUI();
    }
}
