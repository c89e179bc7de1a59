/*
 * Tracks one run's HUD values (stars, distance, health, kills, combo multiplier, ammo and the two
 * best-score displays) as GameStateValue objects, steps a small state machine, and feeds results
 * into the Player records and the achievement tracker. Update calls HandleGameStates, which makes
 * at most one state transition per call; then, while RUNNING, it advances the combo timer and
 * recomputes distance from the player body's x position. Integer type codes are mapped through
 * GameStateType.from to choose which value a call touches, and SetValue and ResetValue finish with
 * CheckValues, which clamps health, toggles the combo icon and compares records. Die copies run
 * results into the Player rankings, and SaveValues persists the stars and the full ammo total.
 * SetPlayer must be called before distance can move off zero, and SetAcheivementShow must be
 * called before any achievement can unlock, because Show is then called on it.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BaseInterfaces.IShowAcheivement;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BaseInterfaces.IStateObject;
import com.LorvoLin.BaseInterfaces.IStateValue;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Core.GameStateValue;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.Enums.AttributeType;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Player.Acheivement;
import com.LorvoLin.Player.AcheivementType;
import com.LorvoLin.Player.IAcheivement;
import com.LorvoLin.Player.Player;
import com.LorvoLin.Texture.IconValueDigit;

public class GameState implements IStateValue
{
    IAcheivement acheivements;
    IShowAcheivement acheivementShow;
    Player playerInfo;
    IAndroidInterface androidInterface;
    ISoundPlayInterface soundInterface;
    GameStatesType currentState;
    /**
     * waitTimer serves both the end-of-run delay and the pre-start delay, and each path into a
     * waiting state in this class rewrites its TimeLimit before it runs; comboTimer hides the
     * combo icon 2 seconds after the combo last changed.
     */
    Timer waitTimer,comboTimer;
    GameStateValue levelStars,distance,health,killCount,multiplier,ammo,bestCoinCount,bestDistance;
    float distanceCovered;
    /**
     * Highest combo reached in the current run, truncated to int, and handed to the Player combo
     * record in CheckValues and Die.
     */
    int bestMulitplierForLevel;
    /**
     * Converts world x distance to score: 0.1 means 10 units of travel give 1 point.
     */
    float scoreMultiplier;
    /**
     * Set by DieSuddenly; when true, the game-over wait in HandleGameStates shrinks from 2.75s to
     * 0.1s.
     */
    boolean skipEndAnimation;
    boolean isComboShownAllTime;
    /**
     * Next power of ten the distance score must pass before the distance display is widened; it
     * restarts at 1 in InitValues.
     */
    long scoreTens;
    /**
     * Persisted ammo above GameConstants.MAX_AMMO that the HUD counter doesn't show; SaveValues
     * adds it back so the stored total isn't lost.
     */
    long ammoHidden;
    static final int INIT_HEALTH=2;
    static final int MAX_HEALTH=2;
    BaseBoxObject playerObject;
    /**
     * Starting in START means the first Update moves straight to RUNNING. playerInfo must be
     * assigned before CreateValues, because InitValues calls playerInfo.Reset and reads persisted
     * ammo.
     */
    public GameState(Player info,IAcheivement achvmnt,IAndroidInterface idroidInterface,ISoundPlayInterface soundInterface) {
        acheivements=achvmnt;
        playerInfo=info;
        androidInterface=idroidInterface;
        this.soundInterface=soundInterface;
        currentState=GameStatesType.START;
        scoreMultiplier=0.1f;
        bestMulitplierForLevel=0;
        CreateValues();
    }

    public void SetAcheivementShow(IShowAcheivement acheivements) {
        acheivementShow=acheivements;
    };

    private void CreateValues()
    {
        levelStars=new GameStateValue();
        distance=new GameStateValue();
        health=new GameStateValue();
        killCount=new GameStateValue();
        multiplier=new GameStateValue();
        bestMulitplierForLevel=0;
        multiplier.HideIcon();
        bestCoinCount=new GameStateValue();
        bestDistance=new GameStateValue();
        ammo=new GameStateValue();
        // The 3-second limit given here is overwritten before either waiting state uses the timer.
        waitTimer=new Timer(3.0f,true);
        comboTimer=new Timer(2.0f,true);
        isComboShownAllTime=false;
        InitValues();
    }

    /**
     * Puts every per-run value back to its start. Persisted ammo is split into a capped visible
     * part and a hidden overflow; for example, if MAX_AMMO were 50 and 70 were stored, ammoHidden
     * would be 20 and the counter would show 50.
     */
    public void InitValues()
    {
        playerInfo.Reset();
        levelStars.ResetValue(0.0f);
        killCount.ResetValue(0.0f);
        distance.ResetValue(0.0f);
        health.ResetValue(INIT_HEALTH);
        multiplier.ResetValue(0.0f);
        multiplier.HideIcon();
        scoreTens=1;
        bestMulitplierForLevel=0;
        long amCount=playerInfo.GetPersistentValue(AttributeType.AMMO);
        ammoHidden=Math.max(0,amCount-GameConstants.MAX_AMMO);
        if(amCount>GameConstants.MAX_AMMO) amCount=GameConstants.MAX_AMMO;
        ammo.ResetValue(amCount);
        // Sending the value through SetValue as well runs CheckValues, which refreshes the combo
        // icon and repeats the distance record comparison.
        SetValue(GameStateType.AMMO.getValue(),amCount);

        comboTimer.Reset();
    }

    /**
     * Same as InitValues, plus refreshing the best-score displays and asking the achievement
     * tracker to reset its unlocks for the new run.
     */
    public void ResetValues()
    {
        InitValues();
        UpdateBestValues();
        acheivements.ResetAcheivementUnlocks();
    }

    public void UpdateBestValues()
    {
        // The coin record is read as an Integer and the distance record as a Long, so these casts
        // depend on the attribute types. A best display is shown only when its record is above
        // zero.
        if(((Integer)playerInfo.GetBestCoinAttribute().GetValue(AttributeType.COINS))>0)
        {
            bestCoinCount.ShowIcon();
            bestCoinCount.ResetValue(((Integer) playerInfo.GetBestCoinAttribute().GetValue(AttributeType.COINS)));
        }

        if(((Long)playerInfo.GetBestDistanceAttribute().GetValue(AttributeType.DISTANCE))>0)
        {
            bestDistance.ShowIcon();
            bestDistance.ResetValue(((Long) playerInfo.GetBestDistanceAttribute().GetValue(AttributeType.DISTANCE)));
            // Widens the best-distance backing texture so the stored record's digits fit.
            UpdateBestDistance();
        }
    }

    public void SetPlayer(BaseBoxObject object)
    {
        playerObject=object;
    }
    public int GetBestCoinScore()
    {
        return ((Integer) playerInfo.GetBestCoinAttribute().GetValue());
    }

    public long GetBestDistanceScore()
    {
        return ((Long) playerInfo.GetBestDistanceAttribute().GetValue());
    }

    public long GetDistanceScore(int rank)
    {
        return ((Long) playerInfo.GetDistanceAttribute(rank).GetValue());
    }

    public int GetBestComboValue()
    {
        return ((Integer) playerInfo.GetBestComboAttribute().GetValue());
    }

    /**
     * Inverse of GetScore's scaling: with a multiplier of 0.1 the score is multiplied by about 10,
     * so 37 gives roughly 370. The float product is truncated toward zero.
     */
    public  long GetDistanceFromScore(long score)
    {
        return ((long) ((float) score*(1/scoreMultiplier)));
    }

    public long GetTotalCoins(){

        return playerInfo.GetPersistentValue(AttributeType.COINS);
    }

    /**
     * Read-modify-write on the persisted coin total; AddCoins does the same with addition.
     */
    public void RemoveCoins(long val)
    {
        long old=GetTotalCoins();
        playerInfo.SavePersistentValue(AttributeType.COINS,old-val);
    }

    public void AddCoins(long val)
    {
        long old=GetTotalCoins();
        playerInfo.SavePersistentValue(AttributeType.COINS,old+val);
    }

    public void AddHealth()
    {
        if(health.GetValue()>MAX_HEALTH) health.SetValue(MAX_HEALTH);
    }

    public long GetAllAmmo()
    {
        return playerInfo.GetPersistentValue(AttributeType.AMMO);
    }

    /**
     * The whole amount goes into the persisted total, and anything over MAX_AMMO moves into
     * ammoHidden. For example, with MAX_AMMO 50, 45 stored and 10 added, the total is 55,
     * ammoHidden is 5 and the counter shows 50, so the AMMO cap check in SetValue always passes
     * here.
     */
    public void AddAmmo(long val)
    {
        long old=GetAllAmmo();
        playerInfo.SavePersistentValue(AttributeType.AMMO,old+val);
        long total=GetAllAmmo();
        ammoHidden=Math.max(0,total-GameConstants.MAX_AMMO);
        SetValue(GameStateType.AMMO.getValue(),total-ammoHidden);
    }

    public int GetRank()
    {
        return  playerInfo.GetDistanceRank();
    }

    /**
     * Score is the x offset from 100 scaled by scoreMultiplier and truncated. For example, x =
     * 1350 gives 1250 * 0.1 = 125. It is negative while x is below 100 and 0 when no player body
     * is set.
     */
    public long GetScore()
    {
        long score=0;
        if(playerObject!=null)
        {
            // distance is measured from the player's start position
            distanceCovered=(playerObject.GetPosition().x)-100.0f;
            score=(int)(distanceCovered*scoreMultiplier);

        }
        return score;
    }

    public void PreStart()
    {
        currentState=GameStatesType.PRESTART;
    }

    public void ReSpawn()
    {
        currentState=GameStatesType.RESPAWN;
    }

    public GameStatesType GetCurrentState()
    {
        return currentState;
    }

    public void Pause()
    {
        currentState= GameStatesType.PAUSE;
    }

    public void StartPause()
    {
        currentState= GameStatesType.GAMESTARTPAUSESCREEN;
    }

    public void SetRunning()
    {
        currentState= GameStatesType.RUNNING;
    }

    public void DestroyWorld()
    {
        currentState= GameStatesType.DESTROYOBJECTS;
        SaveValues();
    }

    public void CreateWorld()
    {
        currentState= GameStatesType.CREATE;
    }

    /**
     * State transitions run first, so the frame that turns START into RUNNING also updates
     * distance and checks the distance achievement.
     */
    public void Update(float dt)
    {
       HandleGameStates(dt);
       if(currentState==GameStatesType.RUNNING&&!isComboShownAllTime)
       {
           comboTimer.Update(dt);
           if(comboTimer.CrossTimeLimit)
           {
               multiplier.HideIcon();
           }
           UpdateDistance();
           UpdateAcheivements(AcheivementType.DISTANCE);
       }

    }


    /**
     * Each type reports its current value to the tracker. A non-null return is a newly unlocked
     * achievement, which is shown and announced with sound 5.
     */
    public void UpdateAcheivements(AcheivementType ac)
    {
        if(ac==AcheivementType.DISTANCE)
        {
            Acheivement acheivement=acheivements.UpdateValue(ac.GetValue(),(long)(distance.GetValue()));
            if(acheivement!=null){
                acheivementShow.Show(acheivement);
                soundInterface.PlaySound(5);
            }
        }
        else if(ac==AcheivementType.COMBO)
        {
            Acheivement acheivement=acheivements.UpdateValue(ac.GetValue(),(long)(multiplier.GetValue()));
            if(acheivement!=null){
                acheivementShow.Show(acheivement);
                soundInterface.PlaySound(5);
            }
        }else if(ac==AcheivementType.COIN)
        {
            Acheivement acheivement=acheivements.UpdateValue(ac.GetValue(),(long)(levelStars.GetValue()));
            if(acheivement!=null){
                acheivementShow.Show(acheivement);
                soundInterface.PlaySound(5);
            }
        }
    }

    /**
     * scoreTens grows by only one power of ten per call. A score of 7 moves it from 1 to 10 and
     * asks for 2 digits' width, and a later score of 11 moves it to 100. A jump from 5 to 500
     * therefore takes several frames to catch up.
     */
    void UpdateDistance()
    {
        long ds=GetScore();
        if(ds>scoreTens){
            scoreTens*=10;
            int dc=GetDigitCount(scoreTens);
            SetRequiredWidth(dc,(IconValueDigit) distance.GetStateObject());
        }
        distance.SetValue(ds);
    }

    void UpdateBestDistance()
    {
        long ds=GetBestDistanceScore();
        int dc=GetDigitCount(ds);
        SetRequiredWidth(dc,(IconValueDigit) bestDistance.GetStateObject());
    }

    /**
     * Needed width is 8 units per digit plus 48 of clearance, and the texture grows by a fixed 32
     * only when the need exceeds its current width. For example, 3 digits need 72, so a 64-wide
     * back texture becomes 96. One call grows it by one step at most.
     */
    void SetRequiredWidth(int dc,IconValueDigit tex)
    {
        float clearance=48.0f;
        float cw=tex.GetBackTexture(0).GetWidth();
        float w=dc*8+clearance;
        if(w>cw){
            cw+=32.0f;
            tex.GetBackTexture(0).SetDimension((int)(cw),(int)(tex.GetHeight()));
        }
    }
    /**
     * Counts decimal digits by repeated division; 0 and negative numbers give 0.
     */
    int GetDigitCount(long num)
    {
        int d=0;
        while (num>0)
        {
            d++;
            num/=10;
        }
        return d;
    }

    /**
     * From either end screen this goes to DESTROYOBJECTS, which HandleGameStates turns into CREATE
     * and then into the 0.5s pre-start wait; unlike DestroyWorld, it doesn't save values. Any
     * state not listed is left as it is.
     */
    public void PauseScreenPlayClick()
    {
        if(currentState== GameStatesType.LEVELFINISHEDPAUSESCREEN||currentState== GameStatesType.GAMEOVERPAUSESCREEN)
        {
            currentState= GameStatesType.DESTROYOBJECTS;
        }
        else if(currentState== GameStatesType.GAMESTARTPAUSESCREEN)
        {
            WaitBeforeRestart();
        }
        else if(currentState== GameStatesType.PAUSE)
        {
            SetRunning();
        }
    }
    /**
     * Chains across frames: GAMEOVER goes to WAITFOREND and then, once the timer is crossed, to
     * GAMEOVERPAUSESCREEN with a save; DESTROYOBJECTS goes to CREATE, then WAITBEFORESTART, then
     * START, then RUNNING. Each branch returns control after a single change.
     */
    private void HandleGameStates(float dt)
    {
        if(currentState== GameStatesType.GAMEOVER)
        {
            currentState= GameStatesType.WAITFOREND;
            if(skipEndAnimation)
            {
                waitTimer.TimeLimit=0.10f;
            }
            else{
                waitTimer.TimeLimit=2.75f;
            }
            // The timer is reset after its limit is picked, so the new limit counts from zero.
            waitTimer.Reset();
        }
        else if(currentState== GameStatesType.WAITFOREND)
        {
            waitTimer.Update(dt);
            if(waitTimer.CrossTimeLimit)
            {
                currentState= GameStatesType.GAMEOVERPAUSESCREEN;
                SaveValues();
            }
        }
        else if(currentState== GameStatesType.DESTROYOBJECTS)
        {
            currentState= GameStatesType.CREATE;
        }
        else if(currentState== GameStatesType.CREATE)
        {
            WaitBeforeRestart();
        } else  if(currentState== GameStatesType.WAITBEFORESTART)
        {
            waitTimer.Update(dt);
            if(waitTimer.CrossTimeLimit)
            {
                currentState= GameStatesType.START;
                waitTimer.TimeLimit=0.5f;
                waitTimer.Reset();
            }
        }else if(currentState== GameStatesType.START){
            currentState= GameStatesType.RUNNING;
        }
    }

    public void WaitBeforeRestart()
    {
        currentState= GameStatesType.WAITBEFORESTART;
        waitTimer.TimeLimit=0.5f;
        waitTimer.Reset();
    }

    /**
     * Codes that GameStateType.from doesn't map are ignored; HideValue follows the same rule.
     */
    public void ShowValue(int type)
    {
        GameStateType type1=GameStateType.from(type);
        if(type1==null) return;
        switch (type1)
        {
            case LEVELSTARS:
                levelStars.ShowIcon();
                break;
            case HEALTH://shown as player's health
                health.ShowIcon();
                break;
            case BESTCOINCOUNT:
                bestCoinCount.ShowIcon();
                break;
            case COMBO:
                multiplier.ShowIcon();
                break;
            case AMMO:
                ammo.ShowIcon();
                break;
            case DISTANCE:
                distance.ShowIcon();
                break;
            case BESTDISTANCE:
                bestDistance.ShowIcon();
                break;
            case KILLCOUNT:
                killCount.ShowIcon();

        }
    }

    public void HideValue(int  type  )
    {
        GameStateType type1=GameStateType.from(type);
        if(type1==null) return;
        switch (type1)
        {
            case LEVELSTARS:
                levelStars.HideIcon();
                break;
            case HEALTH:
                //shown as player's health
                health.HideIcon();
                break;
            case BESTCOINCOUNT:
                bestCoinCount.HideIcon();
                break;

            case COMBO:
                multiplier.HideIcon();
                break;
            case AMMO:
                ammo.HideIcon();
                break;
            case DISTANCE:
                distance.HideIcon();
                break;
            case BESTDISTANCE:
                bestDistance.HideIcon();
                break;
            case KILLCOUNT:
                killCount.HideIcon();
                break;
        }
    }

    public void SetIconByType(GameStateType type,IStateObject object)
    {
        switch (type)
        {
            case LEVELSTARS:
                levelStars.AttachIcon(object);
                break;
            case HEALTH:
                //shown as player's health
                health.AttachIcon(object);
                break;
            case BESTCOINCOUNT:
                bestCoinCount.AttachIcon(object);
                break;
            case COMBO:
                multiplier.AttachIcon(object);
                break;
            case AMMO:
                ammo.AttachIcon(object);
                break;

            case DISTANCE:
                distance.AttachIcon(object);
                break;
            case BESTDISTANCE:
                bestDistance.AttachIcon(object);
                break;
            case KILLCOUNT:
                killCount.AttachIcon(object);
                break;
        }
    }

    /**
     * IStateValue overload that does nothing in this class, like the other empty SetValue,
     * ResetValue and GetValue overloads.
     */
    public void AddValue(int  type, float val, float deltaTime) {

    }
    /**
     * Goes through SetValue, so the AMMO cap, the combo bookkeeping and CheckValues all apply to
     * the summed value.
     */
    public void AddValue(int  type, float val)
    {
        float newval=GetValue(type)+val;
        SetValue(type,newval);
    };

    public void SetValue(float val) {

    }

    public void SetValue(float val, float deltaTime) {

    }

    /**
     * For COMBO, the best-of-run is raised and comboTimer restarts, keeping the icon up for
     * another 2 seconds. For AMMO, values above MAX_AMMO are dropped and the counter keeps its old
     * value.
     */
    public void SetValue(int  type, float val)
    {
        GameStateType type1=GameStateType.from(type);
        if(type1!=null){
        switch (type1)
        {
            case LEVELSTARS:
                levelStars.SetValue(val);
                break;
            case HEALTH:
                //shown as player's health
                health.SetValue(val);
                break;
            case BESTCOINCOUNT:
                bestCoinCount.SetValue(val);
                break;

            case COMBO:
                multiplier.SetValue(val);
                if(bestMulitplierForLevel<val) bestMulitplierForLevel=(int)val;
                comboTimer.Reset();
                break;

            case AMMO:
                if(val<=GameConstants.MAX_AMMO) ammo.SetValue(val);
                break;
            case DISTANCE:
                distance.SetValue(val);
                break;
            case BESTDISTANCE:
                bestDistance.SetValue(val);
                break;
            case KILLCOUNT:
                killCount.SetValue(val);
                break;
        }
        }
        // Runs even when the code didn't map; CheckValues then skips its type-specific branches
        // but still updates the combo icon and compares distance.
        CheckValues(type1);
    }

    /**
     * Timed variant: it doesn't call CheckValues, so there is no health clamp, record comparison
     * or achievement check, and AMMO is passed on without the MAX_AMMO check.
     */
    public void SetValue(int  type, float val, float deltaTime) {
        GameStateType type1=GameStateType.from(type);
        if(type1!=null){
        switch (type1) {
            case LEVELSTARS:
                levelStars.SetValue(val, deltaTime);
                break;
            case HEALTH:
                //shown as player's health
                health.SetValue(val, deltaTime);
                break;
            case BESTCOINCOUNT:
                bestCoinCount.SetValue(val, deltaTime);
                break;

            case COMBO:
                multiplier.SetValue(val, deltaTime);
                if (bestMulitplierForLevel < val) bestMulitplierForLevel = (int) val;
                comboTimer.Reset();
                break;

            case AMMO:
                ammo.SetValue(val, deltaTime);
                break;
            case DISTANCE:
                distance.SetValue(val, deltaTime);
                break;
            case BESTDISTANCE:
                bestDistance.SetValue(val, deltaTime);
                break;
            case KILLCOUNT:
                killCount.SetValue(val, deltaTime);
                break;
        }
        }
    }

    public float GetValue()
    {
        return 0.0f;
    }

    /**
     * The code must map to a GameStateType; unlike SetValue, there is no null check before the
     * switch.
     */
    public float GetValue(int  type)
    {
        GameStateType type1=GameStateType.from(type);
        float val=0.0f;
        switch (type1)
        {
            case LEVELSTARS:
                val=levelStars.GetValue();
                break;
            case HEALTH:
                //shown as player's health
                val=health.GetValue();
                break;
            case BESTCOINCOUNT:
                val=bestCoinCount.GetValue();
                break;

            case COMBO:
                val=multiplier.GetValue();
                break;

            case AMMO:
                val=ammo.GetValue();
                break;
            case DISTANCE:
                val=distance.GetValue();
                break;
            case BESTDISTANCE:
                val=bestDistance.GetValue();
                break;
            case KILLCOUNT:
                val=killCount.GetValue();
                break;
        }
        return val;
    }

    public void ResetValue(int  type, float val)
    {
        GameStateType type1=GameStateType.from(type);
        switch (type1)
        {
            case LEVELSTARS:
                levelStars.ResetValue(val);
                break;
            case HEALTH:
                //shown as player's health
                health.ResetValue(val);
                break;
            case BESTCOINCOUNT:
                bestCoinCount.ResetValue(val);
                break;

            case COMBO:
                multiplier.ResetValue(val);
                break;

            case AMMO:
                ammo.ResetValue(val);
                break;

            case DISTANCE:
                distance.ResetValue(val);
                break;
            case BESTDISTANCE:
                bestDistance.ResetValue(val);
                break;
            case KILLCOUNT:
                killCount.ResetValue(val);
                break;
        }
        CheckValues(type1);
    }

    public void ResetValue(float val) {

    }

    /**
     * Health is clamped to MAX_HEALTH only when health itself changed. The combo icon appears for
     * any positive multiplier and hides at exactly zero. The distance record is compared on every
     * call, whatever the type.
     */
    void CheckValues(GameStateType gs)
    {
        if(gs==GameStateType.HEALTH)
        {
            if(health.GetValue()>MAX_HEALTH) health.SetValue(MAX_HEALTH);
        }
        if(multiplier.GetValue()>0.0f&&!multiplier.IsIconShown())
        {
           multiplier.ShowIcon();
        }else if(multiplier.GetValue()==0)
        {
            multiplier.HideIcon();
        }

        if(gs==GameStateType.LEVELSTARS)
        {
            playerInfo.CompareCoinAttribute((int)levelStars.GetValue());
            UpdateAcheivements(AcheivementType.COIN);
        }
        if(gs==GameStateType.COMBO)
        {
            playerInfo.CompareComboAttribute(bestMulitplierForLevel);
            UpdateAcheivements(AcheivementType.COMBO);
        }
        if(gs==GameStateType.KILLCOUNT)
        {
            playerInfo.CompareKillAttribute((long)killCount.GetValue());
        }
        int rank=playerInfo.GetDistanceRank();
        playerInfo.CompareDistanceAttribute((long) (distance.GetValue()));
        int newRank=playerInfo.GetDistanceRank();
        // The sound plays only when the distance rank read 1 before the comparison and a larger
        // number after it.
        if(rank<newRank&&rank==1)
        {
            soundInterface.PlaySound(5);
        }
        if(gs==GameStateType.BESTDISTANCE) UpdateBestDistance();
    }

    /**
     * Switching to RUNNING first lets Die's state guard pass when the game is paused.
     */
    public void ForceDie()
    {
        if(currentState== GameStatesType.PAUSE)
        {
            currentState= GameStatesType.RUNNING;
            Die();
        }
    }

    /**
     * The guard limits recording to WAITFORTAP or RUNNING, and Die leaves the state at GAMEOVER,
     * so a second call in the same run records nothing. A stat is stored when its rank is at most
     * the score limit; with a limit of 5, rank 5 qualifies and rank 6 doesn't.
     */
    public void Die()
    {
        if(currentState== GameStatesType.WAITFORTAP||currentState== GameStatesType.RUNNING)
        {
            currentState= GameStatesType.GAMEOVER;
            if(playerInfo.GetCoinRank()<playerInfo.GetScoreLimit()+1)
            {
                playerInfo.SetCoinAttribs((int)(levelStars.GetValue()));
            }

            if(playerInfo.GetComboRank()<playerInfo.GetScoreLimit()+1)
            {
                playerInfo.SetComboAttribs(bestMulitplierForLevel);
            }

            if(playerInfo.GetDistanceRank()<playerInfo.GetScoreLimit()+1)
            {
                playerInfo.SetDistanceAttribs((long)(distance.GetValue()));
            }

            if(playerInfo.GetKillRank()<playerInfo.GetScoreLimit()+1)
            {
                playerInfo.SetKillsAttribs((long)(killCount.GetValue()));
            }
        }
    }

    public int GetBestComboForLevel()
    {
        return bestMulitplierForLevel;
    }

    public boolean IsAchievementUnlocked(int ind)
    {
        return acheivements.IsAcheivementUnlocked(ind);
    }

    /**
     * Die sets GAMEOVER, so the WAITFOREND check passes only if the end wait had already begun
     * before this call. Otherwise the flag set afterwards shortens the wait that HandleGameStates
     * starts on the next Update.
     */
    public void DieSuddenly()
    {
        Die();

        if(currentState== GameStatesType.WAITFOREND)
        {
            waitTimer.FinishTimer();
        }
        skipEndAnimation=true;
    }

    /**
     * Stars are stored as an int, and ammo as the visible counter plus ammoHidden, which restores
     * the full persisted total.
     */
    public void SaveValues()
    {
        playerInfo.SavePersistentValues((int)(levelStars.GetValue()),(int)((long)ammo.GetValue()+ammoHidden));
    }
}
