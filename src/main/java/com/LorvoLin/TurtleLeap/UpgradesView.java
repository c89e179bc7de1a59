/*
 * Builds a paged upgrade shop inside a pause view and keeps it in step with the game's coins, ammo
 * and power upgrades. Construction loads the upgrade assets and registers every sprite with the
 * pause view. Paging and callbacks all end in Show, which redraws the current page from gameState
 * and upgrades. OnClick opens the ammo slider on the ammo page or hands power pages to upgrades,
 * with this view as receiver. Init must create the buy button, counters and cost display before
 * AddUpgrades, because its final Show call uses them.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.Assets.UpgradeAssets;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IPaged;
import com.LorvoLin.BaseInterfaces.IPauseView;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Constants.PowerConstants;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.SliderData;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.CoreInterfaces.IFlurryInterface;
import com.LorvoLin.CoreInterfaces.ISliderDialog;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Enums.PauseIconType;
import com.LorvoLin.Texture.DecimalDigit;
import com.LorvoLin.Texture.TextureButton;
import com.LorvoLin.Texture.TextureExtendedCornerObject;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.Upgrades.UpgradeType;
import com.LorvoLin.Upgrades.Upgrades;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;

public class UpgradesView implements IPaged,IReceiver
{
    Vector2 position;
    GameState gameState;
    ISliderDialog slider;
    IPauseView pauseView;
    IDialogClick mainScreen;
    Upgrades upgrades;
    /**
     * Holds only the four power pages; AMMO has no entry, so every lookup is guarded by an AMMO
     * check first.
     */
    Map<UpgradeType,PowerType> powerMap;
    /**
     * Indexed by page number, giving how many pips that page shows; a slot left unset stays 0 and
     * hides all five pips.
     */
    int[] maxUpgrades;
    IFlurryInterface flurry;
    
    public UpgradesView(GameState gameState,IPauseView pauseView,float x,float y,Upgrades upgrades,IDialogClick mainScreen,ISliderDialog slider, IFlurryInterface flurry)
    {
        this.gameState=gameState;
        this.position=new Vector2(x,y);
        this.pauseView=pauseView;
        this.mainScreen=mainScreen;
        this.upgrades=upgrades;
        this.slider=slider;
        this.flurry=flurry;
        UpgradeAssets.Load();
        Init();
    }
    /**
     * Next id for the pause view; the buy button and upgrade image use PauseIconType ids instead.
     */
    int counter;
    
    private void Init()
    {
        // Ids start at 100 and grow by one after each AddObject call below.
        counter=100;
        // Page i stands for UpgradeType.From(i), so the page count equals the number of upgrade
        // types.
        totalPages=UpgradeType.GetSize();
        powerMap=new HashMap<UpgradeType,PowerType>();
        powerMap.put(UpgradeType.JETPACK, PowerType.DOUBLE_JUMP);
        powerMap.put(UpgradeType.MAGNET, PowerType.MAGNET);
        powerMap.put(UpgradeType.ROCKET, PowerType.ROCKET);
        powerMap.put(UpgradeType.SHIELD, PowerType.SHIELD);
        
        // Five slots, so each power type's GetValue must be below 5 or these stores throw.
        maxUpgrades=new int[5];
        maxUpgrades[0]=0;
        
        maxUpgrades[UpgradeType.JETPACK.GetValue()]=3;
        maxUpgrades[UpgradeType.MAGNET.GetValue()]=5;
        maxUpgrades[UpgradeType.ROCKET.GetValue()]=3;
        maxUpgrades[UpgradeType.SHIELD.GetValue()]=5;
        
        // Order matters: AddUpgrades ends with Show, which reads buyIcon, costIcon, costValue and
        // both counters created by the three calls before it.
        AddBuyButton();
        AddCurrentValueTex();
        AddAmmoTex();
        AddUpgrades();
    }
    
    private void AddBuyButton()
    {
        // The starting offset (86,-111) matches the power-page layout that UpdateCosts restores.
        buyIcon=GetButton(PauseScreenAssets.buyIconNormalRegion,PauseScreenAssets.buyIconPressRegion,86,-111);
        pauseView.AddObject(PauseIconType.BUYICON.GetValue(), buyIcon,0f, PauseViewType.BUTTONS);
    }
    
    private void AddUpgrades()
    {
        // Filled by UpgradeType value so that upgradesTex[currentPage] is the icon for the page.
        upgradesTex=new ITextureInfo[UpgradeType.GetSize()];
        upgradesTex[UpgradeType.AMMO.GetValue()]=UpgradeAssets.powerAmmoRegion;
        upgradesTex[UpgradeType.JETPACK.GetValue()]=UpgradeAssets.powerJetpackRegion;
        upgradesTex[UpgradeType.MAGNET.GetValue()]=UpgradeAssets.powerMagnetRegion;
        upgradesTex[UpgradeType.ROCKET.GetValue()]=UpgradeAssets.powerRocketRegion;
        upgradesTex[UpgradeType.SHIELD.GetValue()]=UpgradeAssets.powerShieldRegion;
        for(int i=0;i<upgradesTex.length;i++)
        {
        	// Lifts each icon 48 above the view position; Reload applies the same shift after
        	// reloading.
        	upgradesTex[i].SetDeltaPosition(0,48);
        }
        
        // currentPage is still its default 0 here, so the first page's icon is shown.
        upgradesIcon=new TextureObject(upgradesTex[currentPage],new Vector2(position));
        pauseView.AddObject(PauseIconType.UPGRADEIMAGE.GetValue(),upgradesIcon,0f, PauseViewType.BUTTONS);
        
        upgradesBack=new TextureExtendedCornerObject[UpgradeType.GetSize()];
        // One background per page, registered up front; Show keeps only the current page's one
        // active.
        for(int i=0;i<totalPages;i++)
        {
            // The ammo page gets a 192-wide background; power pages get 256.
            if(UpgradeType.From(i)==UpgradeType.AMMO)
            {
                upgradesBack[i]=new TextureExtendedCornerObject(PauseScreenAssets.pauseUpgradeBack,
                        PauseScreenAssets.pauseUpgradeLeft,
                        PauseScreenAssets.pauseUpgradeRight,
                        new Vector2(position),0,192,
                        (int)PauseScreenAssets.pauseUpgradeBack.GetHeight(),null);
            }
            else
            {
                upgradesBack[i]=new TextureExtendedCornerObject(PauseScreenAssets.pauseUpgradeBack,
                        PauseScreenAssets.pauseUpgradeLeft,
                        PauseScreenAssets.pauseUpgradeRight,
                        new Vector2(position),0,256,
                        (int)PauseScreenAssets.pauseUpgradeBack.GetHeight(),null);
            }
            upgradesBack[i].SetDeltaPosition(0,-96);
            pauseView.AddObject(counter++, upgradesBack[i],0f, PauseViewType.UPGRADES_BACK);
        }
        
        // Five pips, the largest maxUpgrades value, placed 32 apart at x = -96, -64, -32, 0 and
        // 32.
        upgradesValues=new TextureObject[5];
        float startx=-96;
        for(int i=0;i<upgradesValues.length;i++)
        {
            upgradesValues[i]=new TextureObject(PauseScreenAssets.pauseUpgradeEmpty,new Vector2(position));
            upgradesValues[i].SetDeltaPosition(startx,-111);
            startx+=32;
            pauseView.AddObject(counter++, upgradesValues[i],0f, PauseViewType.UPGRADES);
        }
        
        // Runs last, once every array and counter exists.
        Show(currentPage);
    }
    
    TextureObject totalAmmoIcon;
    TextureExtendedCornerObject ammoIconBack;
    DecimalDigit totalAmmoValue;
    
    /**
     * Places the held-ammo counter: a stretchable background, the ammo icon at x 64 and the digits
     * at x 84.
     */
    private void AddAmmoTex()
    {
        // Width is both caps plus ten per digit, passed through MathHelper.CeilBy with the center
        // tile width; e.g. 250 ammo gives 3 digits, so 30 goes to CeilBy.
        int w=(int)(PauseScreenAssets.costIconLeft.GetWidth()+PauseScreenAssets.costIconRight.GetWidth());
        int dc=MathHelper.GetDigitCount(gameState.GetAllAmmo());
        int unitWidth=MathHelper.CeilBy(dc*10, (int)PauseScreenAssets.costIconCenter.GetWidth());
        w+=unitWidth;
        ammoIconBack=new TextureExtendedCornerObject(PauseScreenAssets.costIconCenter,
                PauseScreenAssets.costIconLeft,
                PauseScreenAssets.costIconRight,
                new Vector2(position.x,position.y),0,w,(int)PauseScreenAssets.costIconCenter.GetHeight(),null);
           
        // Starts the left-aligned background just left of the icon (half its width plus 5) and one
        // pixel higher, so it stretches right beneath the digits.
        ammoIconBack.SetDeltaPosition(64-PauseScreenAssets.ammoIcon.GetWidth()/2f-5,-19);
        ammoIconBack.SetActive(true);
        ammoIconBack.SetLeftAligned();
        pauseView.AddObject(counter++, ammoIconBack,0f, PauseViewType.UPGRADES_BACK);
        
        totalAmmoIcon=new TextureObject(PauseScreenAssets.ammoIcon,new Vector2(position.x,position.y));
        totalAmmoIcon.SetDeltaPosition(64,-20);
        totalAmmoIcon.SetVisible(true);
        totalAmmoIcon.SetType(-1);
        totalAmmoIcon.SetClickable(false);
        pauseView.AddObject(counter++,totalAmmoIcon ,0f, PauseViewType.UPGRADES);
        
        totalAmmoValue=new DecimalDigit(position.x,position.y,true,6,0,0.2f);
        totalAmmoValue.SetTextures(PauseScreenAssets.bigNumbers,PauseScreenAssets.dotIcon);
        totalAmmoValue.SetDeltaPosition(84,-20);
        totalAmmoValue.SetLeftAligned();    
        totalAmmoValue.SetScale(0.45f);
        totalAmmoValue.SetValue(gameState.GetAllAmmo());
        totalAmmoValue.SetClickable(false);
        totalAmmoValue.SetIsDecimal(false);
        pauseView.AddObject(counter++, totalAmmoValue,0f, PauseViewType.UPGRADES);
    }
    
    TextureButton buyIcon;
    TextureExtendedCornerObject coinsIconBack;
    TextureObject totalCoinsIcon;
    DecimalDigit totalCoinsValue;
    TextureObject costIcon;
    DecimalDigit costValue;
    
    /**
     * Re-sizes both counter backgrounds from the current totals, since buying can change the digit
     * count, e.g. coins dropping from 1000 to 997 lose a digit.
     */
    void UpdateBackWidth()
    {
        // Each guard lets this run even if that background has not been created yet.
        if(coinsIconBack!=null)
        {
        int w=(int)(PauseScreenAssets.costIconLeft.GetWidth()+PauseScreenAssets.costIconRight.GetWidth());
        int dc=MathHelper.GetDigitCount(gameState.GetTotalCoins());
        int unitWidth=MathHelper.CeilBy(dc*10, (int)PauseScreenAssets.costIconCenter.GetWidth());
        w+=unitWidth;
        
        coinsIconBack.SetDimension(w,(int)PauseScreenAssets.costIconCenter.GetHeight());
        }
        
        if(ammoIconBack!=null)
        {
        int w=(int)(PauseScreenAssets.costIconLeft.GetWidth()+PauseScreenAssets.costIconRight.GetWidth());
        int dc=MathHelper.GetDigitCount(gameState.GetAllAmmo());
        int unitWidth=MathHelper.CeilBy(dc*10, (int)PauseScreenAssets.costIconCenter.GetWidth());
        w+=unitWidth;
        
        ammoIconBack.SetDimension(w,(int)PauseScreenAssets.costIconCenter.GetHeight());
        }
        
    }
    
    /**
     * Mirrors AddAmmoTex for the coin total at x -112 and also creates the cost icon and value;
     * UpdateCosts overwrites their place and scale on each Show.
     */
    private void AddCurrentValueTex()
    {
        int w=(int)(PauseScreenAssets.costIconLeft.GetWidth()+PauseScreenAssets.costIconRight.GetWidth());
        int dc=MathHelper.GetDigitCount(gameState.GetTotalCoins());
        int unitWidth=MathHelper.CeilBy(dc*10, (int)PauseScreenAssets.costIconCenter.GetWidth());
        w+=unitWidth;
        coinsIconBack=new TextureExtendedCornerObject(PauseScreenAssets.costIconCenter,
                                                    PauseScreenAssets.costIconLeft,
                                                    PauseScreenAssets.costIconRight,
                                                    new Vector2(position.x,position.y),0,w,(int)PauseScreenAssets.costIconCenter.GetHeight(),null);
                           
        // Same left-of-icon offset rule as the ammo background, here from the coin icon's width.
        coinsIconBack.SetDeltaPosition(-112-PauseScreenAssets.totalCoinsIcon.GetWidth()/2f-5,-19);
        coinsIconBack.SetActive(true);
        coinsIconBack.SetLeftAligned();
        pauseView.AddObject(counter++, coinsIconBack,0f, PauseViewType.UPGRADES_BACK);
        
        totalCoinsIcon=new TextureObject(PauseScreenAssets.totalCoinsIcon,new Vector2(position.x,position.y));
        totalCoinsIcon.SetDeltaPosition(-112,-20);
        totalCoinsIcon.SetVisible(true);
        totalCoinsIcon.SetType(-1);
        totalCoinsIcon.SetClickable(false);
        pauseView.AddObject(counter++,totalCoinsIcon ,0f, PauseViewType.UPGRADES);
        
        totalCoinsValue=new DecimalDigit(position.x,position.y,true,6,0,0.2f);
        totalCoinsValue.SetTextures(PauseScreenAssets.bigNumbers,PauseScreenAssets.dotIcon);
        totalCoinsValue.SetDeltaPosition(-92,-20);
        totalCoinsValue.SetLeftAligned();    
        totalCoinsValue.SetScale(0.45f);
        totalCoinsValue.SetValue(gameState.GetTotalCoins());
        totalCoinsValue.SetClickable(false);
        totalCoinsValue.SetIsDecimal(false);
        pauseView.AddObject(counter++, totalCoinsValue,0f, PauseViewType.UPGRADES);
        
        costIcon=new TextureObject(PauseScreenAssets.coinCostIcon,new Vector2(position.x,position.y));
        costIcon.SetDeltaPosition(-64,-96);
        costIcon.SetVisible(true);
        costIcon.SetType(-1);
        costIcon.SetClickable(false);
        pauseView.AddObject(counter++,costIcon ,0f, PauseViewType.UPGRADES);
        
        costValue=new DecimalDigit(position.x,position.y,true,6,0,0.2f);
        costValue.SetTextures(PauseScreenAssets.bigNumbers,PauseScreenAssets.dotIcon);
        costValue.SetDeltaPosition(82,-76);
        costValue.SetLeftAligned();    
        costValue.SetScale(0.8f);
        // Placeholder 0; the first Show sets the real cost.
        costValue.SetValue(0);
        costValue.SetClickable(false);
        costValue.SetIsDecimal(false);
        pauseView.AddObject(counter++, costValue,0f, PauseViewType.UPGRADES);
    }
    
    
    
    TextureExtendedCornerObject[] upgradesBack;
    TextureObject[] upgradesValues;
    TextureObject upgradesIcon;
    ITextureInfo[] upgradesTex;
    
    
    
    /**
     * upgradeIndex must lie in [0, totalPages); it indexes upgradesBack and upgradesTex directly.
     */
    private void Show(int upgradeIndex)
    {
        // Turns every background off first so exactly one stays active after the next line.
        for(int i=0;i<totalPages;i++)
        upgradesBack[i].SetActive(false);
        upgradesBack[upgradeIndex].SetActive(true);
        upgradesIcon.SetTexture(upgradesTex[upgradeIndex]);
        UpdateUpgradePointValue();
        UpdateCosts();
        totalCoinsValue.SetValue(gameState.GetTotalCoins());
        totalAmmoValue.SetValue(gameState.GetAllAmmo());
    	// Widths are recomputed last, after both counters hold fresh values.
    	UpdateBackWidth();
    }
    
    /**
     * Lays out the cost row for the current page: the ammo page shows the coin icon, a fixed 3 at
     * scale 0.8 and the buy button at (54,-96); power pages show the upgrade cost icon and the
     * price from upgrades.GetUpgradeCost at scale 0.4, with the button back at (86,-111).
     */
    private void UpdateCosts()
    {
        UpgradeType ut=UpgradeType.From(currentPage);
        if(ut==UpgradeType.AMMO)
        {
            buyIcon.SetDeltaPosition(54,-96);
            costIcon.SetTexture(PauseScreenAssets.coinCostIcon);
            costIcon.SetDeltaPosition(-64,-96);
            costValue.SetDeltaPosition(-34,-96);
            costValue.SetScale(0.8f);
            costValue.SetValue(3);
            
        }
        else
        {
            // Safe to look up here because the AMMO case was handled above.
            PowerType pt=powerMap.get(ut);
            long cost=upgrades.GetUpgradeCost(pt);
            buyIcon.SetDeltaPosition(86,-111);
            costIcon.SetTexture(PauseScreenAssets.upgradeCostIcon);
            costIcon.SetDeltaPosition(64,-76);
            costValue.SetDeltaPosition(82,-76);
            costValue.SetScale(0.4f);
            costValue.SetValue(cost);
        }
    }
    
    /**
     * Shows maxUpgrades[currentPage] pips, then on power pages fills the first N with N from
     * upgrades.GetUnlockedUpgrades; e.g. JETPACK with 2 unlocked gives pips 0 and 1 filled, 2
     * empty, 3 and 4 hidden.
     */
    private void UpdateUpgradePointValue()
    {
        UpgradeType ut=UpgradeType.From(currentPage);
        for(int i=0;i<upgradesValues.length;i++)
        {
            if(i<maxUpgrades[currentPage])
                upgradesValues[i].SetActive(true);
            else
                upgradesValues[i].SetActive(false);
        }
        // The ammo page skips texture updates, so its pips keep whatever textures they had.
        if(ut!=UpgradeType.AMMO)
        {
        PowerType pt=powerMap.get(ut);
        int upgraded=upgrades.GetUnlockedUpgrades(pt);
        float startx=-96;
        for(int i=0;i<upgradesValues.length;i++)
        {
            if(i<upgraded)
            {
            upgradesValues[i].SetTexture(PauseScreenAssets.pauseUpgradeFill);
            }
            else
            {
            upgradesValues[i].SetTexture(PauseScreenAssets.pauseUpgradeEmpty);
            }
            // Reapplies the same positions AddUpgrades used: -96 plus 32 per pip.
            upgradesValues[i].SetDeltaPosition(startx,-111);
            startx+=32;
        }
        }
    }
    
    /**
     * Builds a button at an offset from the view position, with 5 of collision padding, reacting
     * to touch start, drag and end.
     */
    TextureButton GetButton(ITextureInfo normal,ITextureInfo press,float dx,float dy)
    {
        TextureButton btn=new TextureButton(normal, press, position.x,position.y);
        btn.SetDeltaPosition(dx,dy);
        btn.SetCollisionPadding(5);
        btn.SetClickable(true);
        btn.AddClickableStates(TouchStates.TOUCH_START.GetValue());
        btn.AddClickableStates(TouchStates.TOUCH_DRAG.GetValue());
        btn.AddClickableStates(TouchStates.TOUCH_END.GetValue());
        return btn;
    }

    /**
     * Only a non-null AMMO_SLIDER result changes state: the slider's coins are removed, then its
     * ammo is added. Any other result still refreshes the counters and page.
     */
    @Override
    public void OnResult(Object obj,int type)
    {
        if(obj!=null&&type==DialogReturnTypes.AMMO_SLIDER.GetValue())
        {
            SliderData sd=(SliderData)obj;
            gameState.RemoveCoins(sd.Coins);
            gameState.AddAmmo(sd.Ammo);
            flurry.FlurryEvent(FlurryEventType.BUYCOIN_COMPLETE.GetValue());
        }
        totalCoinsValue.SetValue(gameState.GetTotalCoins());
        totalAmmoValue.SetValue(gameState.GetAllAmmo());
        Show(currentPage);
    }

    int currentPage;
    int totalPages;
    
    @Override
    public boolean IsSupportsPaging()
    {
        return true;
    }

    @Override
    public int GetCount()
    {
        return totalPages;
    }

    @Override
    public void GotoNext()
    {
        // Wraps forward: from the last page the modulo returns to page 0.
        currentPage=(currentPage+1)%totalPages;
        Show(currentPage);
    }

    @Override
    public void GotoPrevious()
    {
        // Wraps backward: from page 0 it goes to totalPages-1.
        currentPage--;
        if(currentPage<0)
            currentPage=totalPages-1;
        Show(currentPage);
    }

    /**
     * Always true because paging wraps in both directions.
     */
    @Override
    public boolean IsNextPresent()
    {
        return true;
    }

    @Override
    public boolean IsPreviousPresent()
    {
        return true;
    }

    @Override
    public int GetCurrentPage()
    {
        return currentPage;
    }

    /**
     * Returns the page index boxed as an Integer.
     */
    @Override
    public Object GetCurrentSelectedObject()
    {
        return currentPage;
    }

    /**
     * After reloading the assets, Reload copies the static regions into upgradesTex again so the
     * icons use what Load assigned.
     */
    @Override
    public void Load()
    {
        UpgradeAssets.Load();
        Reload();
    }
    
    private void Reload()
    {
        upgradesTex[UpgradeType.AMMO.GetValue()]=UpgradeAssets.powerAmmoRegion;
        upgradesTex[UpgradeType.JETPACK.GetValue()]=UpgradeAssets.powerJetpackRegion;
        upgradesTex[UpgradeType.MAGNET.GetValue()]=UpgradeAssets.powerMagnetRegion;
        upgradesTex[UpgradeType.ROCKET.GetValue()]=UpgradeAssets.powerRocketRegion;
        upgradesTex[UpgradeType.SHIELD.GetValue()]=UpgradeAssets.powerShieldRegion;
        for(int i=0;i<upgradesTex.length;i++)
        {
        	upgradesTex[i].SetDeltaPosition(0,48);
        }
        Show(currentPage);
    }
    
    /**
     * Frees only the upgrade assets; the objects added to the pause view stay registered there.
     */
    @Override
    public void Dispose()
    {
        UpgradeAssets.Dispose();
    }

    /**
     * On the ammo page, picks between the buy slider and two dialogs; power pages go to
     * upgrades.UpgradeItemClick.
     */
    @Override
    public void OnClick()
    {
        UpgradeType ut=UpgradeType.From(currentPage);
        if(ut==UpgradeType.AMMO)
        {
            // ammo costs 3 coins each; at most 100 per purchase and 999 held in total
            long max=gameState.GetTotalCoins()/PowerConstants.AMMO_COST;
            // The slider always starts at zero ammo.
            long min=0;
            if(max>100)
            {
                max=100;
            }
            long curVal=gameState.GetAllAmmo();
            // Room left under the ammo cap; it is zero or less once the cap is reached.
            long diff=GameConstants.MAX_AMMO-curVal;
            long sliderMax=max;
            // The slider top is the smaller of what coins allow and what room remains; using the
            // costs in the comment, 200 coins allow 66, but with 990 held only 9 fit, so the
            // slider runs 0 to 9.
            if(diff<sliderMax)
                sliderMax=diff;
            // The slider result comes back through OnResult, since this view is passed as the
            // receiver.
            if(max>0&&sliderMax>0)
            {
                flurry.FlurryEvent(FlurryEventType.BUYCOIN.GetValue());
                slider.ShowSlider(min,sliderMax,this);
            }
            else if(max>0&&sliderMax<1)
            {
            	upgrades.NoAmmoDialog(null,-1);
            }
            else
            {
            	upgrades.ShowNotEnoughDialog(null,-1);
            }
        }
        else
        {
            PowerType pt=powerMap.get(ut);
            // Passes this view along with the mapped power type, so upgrades has a receiver for
            // the purchase.
            upgrades.UpgradeItemClick(pt,this);
        }
    }
    
    /**
     * Redraws the current page from the latest coins, ammo and upgrade levels.
     */
    @Override
    public void UpdateValue()
    {
    	Show(currentPage);
    }
}
