/*
 * Thin wrapper over a libGDX Preferences store opened by name in the constructor. Every Save and
 * each removal flushes at once, so each single write is persisted on its own. Reads return the
 * given default when the key is absent.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public abstract class AbstractSaveManager {
    protected Preferences preferences;
    public AbstractSaveManager(String pref){
        preferences = Gdx.app.getPreferences(pref);
    }
    public void RemoveKey(String key){
        preferences.remove(key);
        preferences.flush();
    }
    public void ClearAll(){
    	preferences.clear();
    	preferences.flush();
    }
    /**
     * Overloads are picked by the static type of the default, so the literal at the call site
     * decides the getter: 0 selects the int one, 0L the long one, 0f the float one.
     */
    public float Get(String key, float DefValue){ return preferences.getFloat(key, DefValue); }
    public long Get(String key, long DefValue){return preferences.getLong(key, DefValue);}
    public boolean Get(String key, boolean DefValue){ return preferences.getBoolean(key, DefValue);}
    public int Get(String key, int DefValue){ return preferences.getInteger(key, DefValue); }
    public String Get(String key, String DefValue){ return preferences.getString(key, DefValue); }
    public boolean IsKeyExist(String key){ return preferences.contains(key); }
    public void Save(String key,long value){ preferences.putLong(key, value);preferences.flush();  }
    public void Save(String key,boolean value){ preferences.putBoolean(key, value);preferences.flush();  }
    public void Save(String key,int value){ preferences.putInteger(key, value); preferences.flush(); }
    public void Save(String key,float value){ preferences.putFloat(key, value); preferences.flush(); }
    public void Save(String key,String value){ preferences.putString(key, value); preferences.flush(); }
}
