/*
 * Holds one player's names and the score values kept through a save manager. These are per-slot
 * coin, combo, distance and kill Attributes, plus an AttributeManager of coin and ammo values that
 * carry across sessions. The constructor builds every slot array with ATTRIB_COUNT entries and
 * loads the persistent values straight away. The Save and ClearValues methods then walk slots by
 * index, reducing any index modulo the array length. Names given to the setters are mirrored into
 * a string map keyed by the *_STR constants, and GetMapping hands that map out directly.
 */
package com.LorvoLin.Player;

import com.LorvoLin.BaseInterfaces.IAndroidDialogInterface;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.AttributeType;
import com.LorvoLin.Enums.SaveTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PlayerProfile {

	/**
	 * Passed as the extra argument when the persistent AMMO attribute is registered in the
	 * constructor.
	 */
	protected final static long INITIAL_AMMO = 15;
	protected String firstname;
	protected String lastname;
	protected String username;

	public static final String FNAME_STR = "FIRSTNAME";
	public static final String LNAME_STR = "LASTNAME";
	public static final String UNAME_STR = "USERNAME";

	/**
	 * Name given to the AttributeManager for persistent values, while the per-slot attributes get
	 * names such as coins_0, built in the constructor.
	 */
	public static final String PERSISTENT_ATTR_STR = "full";
	public static final String KILLS_ATTR_STR = "kills";
	public static final String DISTANCE_ATTR_STR = "distance";
	public static final String COIN_ATTR_STR = "coins";
	public static final String COMBO_ATTR_STR = "combo";

	/**
	 * Number of slots in each per-slot array; with 1, any index given to Save or ClearValues lands
	 * on slot 0 after the modulo.
	 */
	protected final static int ATTRIB_COUNT = 1;

	protected HashMap<String, String> userinfo;
	protected AbstractSaveManager saveManager;
	/**
	 * Handed to each per-slot Attributes at construction and otherwise only returned by
	 * GetScoreLimit.
	 */
	protected int scoreLimit;

	protected Attributes[] coinAttrib;
	protected Attributes[] comboAttrib;
	protected Attributes[] distanceAttrib;
	protected Attributes[] killsAttrib;
	protected List<BaseAcheivement> achievementList;
	protected AttributeManager persistentValues;

	/**
	 * The stored username is fname followed by salt, so "Ann" and "42" give "Ann42", while the
	 * first name stays "Ann".
	 */
	public PlayerProfile(AbstractSaveManager saveManager, String fname,
			String salt, int scoreLimit) {
		this(saveManager, fname + salt, scoreLimit);

		// Must run after the delegated constructor, because SetFirstname writes into the userinfo
		// map that constructor creates.
		SetFirstname(fname);
	}

	public PlayerProfile(AbstractSaveManager saveManager, String uname,
			int scoreLimit) {
		this.username = uname;
		this.saveManager = saveManager;
		this.scoreLimit = scoreLimit;

		// Slot i is saved under the attribute name plus the index, so slot 0 is coins_0; coins and
		// combos are stored as INT, distance and kills as LONG.
		coinAttrib = new Attributes[ATTRIB_COUNT];
		for (int i = 0; i < coinAttrib.length; i++) {
			coinAttrib[i] = new Attributes(scoreLimit, "coins_" + i,
					saveManager, AttributeType.COINS, SaveTypes.INT);
		}
		comboAttrib = new Attributes[ATTRIB_COUNT];
		for (int i = 0; i < comboAttrib.length; i++) {
			comboAttrib[i] = new Attributes(scoreLimit, "combo_" + i,
					saveManager, AttributeType.COMBO, SaveTypes.INT);

		}
		distanceAttrib = new Attributes[ATTRIB_COUNT];
		for (int i = 0; i < distanceAttrib.length; i++) {
			distanceAttrib[i] = new Attributes(scoreLimit, "distance_" + i,
					saveManager, AttributeType.DISTANCE, SaveTypes.LONG);
		}
		killsAttrib = new Attributes[ATTRIB_COUNT];
		for (int i = 0; i < killsAttrib.length; i++) {
			killsAttrib[i] = new Attributes(scoreLimit, "kills_" + i,
					saveManager, AttributeType.KILLS, SaveTypes.LONG);
		}
		achievementList = new ArrayList<BaseAcheivement>();
		// Coins are kept here a second time, as a LONG, apart from the INT per-slot coin
		// attributes.
		persistentValues = new AttributeManager(saveManager, PERSISTENT_ATTR_STR);
		persistentValues.AddAttribute(AttributeType.COINS, SaveTypes.LONG);
		persistentValues.AddAttribute(AttributeType.AMMO, SaveTypes.LONG,
				INITIAL_AMMO);
		persistentValues.Load();

		// Only the username goes in now; first and last names are added by their setters.
		userinfo = new HashMap<String, String>();
		userinfo.put(UNAME_STR, username);
	}

	/**
	 * Clears every slot, using the coin array's length as the slot count, then clears the
	 * persistent values.
	 */
	public void ClearValues() {
		for (int i = 0; i < coinAttrib.length; i++) {
			ClearValues(i);
		}
		persistentValues.ClearAll();
	}

	/**
	 * The index is taken modulo each array's length, so index 3 with one slot clears slot 0.
	 */
	public void ClearValues(int index) {
		coinAttrib[index % coinAttrib.length].ClearAllValues();
		comboAttrib[index % comboAttrib.length].ClearAllValues();
		distanceAttrib[index % distanceAttrib.length].ClearAllValues();
		killsAttrib[index % killsAttrib.length].ClearAllValues();

	}

	/**
	 * Saves every slot first, then the persistent values.
	 */
	public void SaveAllAttribs() {
		for (int i = 0; i < coinAttrib.length; i++) {
			Save(i);
		}
		SavePersistentValues();
	}

	/**
	 * Reports progress before each slot is saved; with min 0, max 100 and four slots, delta is 25,
	 * so the dialog gets 0, 25, 50 and 75.
	 */
	public void SaveAllAttribs(IAndroidDialogInterface dialog, float min,
			float max) {
		float delta = (max - min) / (coinAttrib.length);
		for (int i = 0; i < coinAttrib.length; i++) {
			Save(i);
			int progress = (int) (i * delta + min);
			dialog.SetLoadingProgress(progress);
		}
	}

	public void Save(AttributeManager attrib) {
		attrib.Save();
	}

	public void SavePersistentValues() {
		persistentValues.Save();
	}

	/**
	 * Saves the same slot of each attribute array, with the index reduced as in ClearValues.
	 */
	public void Save(int index) {
		coinAttrib[index % coinAttrib.length].Save();
		comboAttrib[index % comboAttrib.length].Save();
		distanceAttrib[index % distanceAttrib.length].Save();
		killsAttrib[index % distanceAttrib.length].Save();
	}

	public int GetScoreLimit() {
		return scoreLimit;
	}

	public String GetFirstname() {
		return firstname;
	}

	public void SetFirstname(String firstname) {
		this.firstname = firstname;
		userinfo.put(FNAME_STR, firstname);
	}

	public String GetLastname() {
		return lastname;
	}

	public void SetLastname(String lastname) {
		this.lastname = lastname;
		userinfo.put(LNAME_STR, lastname);
	}

	public String GetUsername() {
		return username;
	}

	/**
	 * Returns the live map, so changes the caller makes to it show up in the profile.
	 */
	public HashMap<String, String> GetMapping() {
		return userinfo;
	}

	// ::::::::::::::::::::::::::::::::::::::::::::
	// the below methods are automatically saved and
	// serve as a way to transfer value across sessions
	// ::::::::::::::::::::::::::::::::::::::::::::
	public void SavePersistentValue(AttributeType type, long val) {
		// Each write is saved at once, always as a LONG, which is how the value reaches the next
		// session.
		persistentValues.SetAttribute(type, SaveTypes.LONG, val);
		SavePersistentValues();
	}

	public long GetPersistentValue(AttributeType type) {
		// The cast expects a Long; another stored class throws ClassCastException, and a null
		// result throws NullPointerException on unboxing.
		return (Long) persistentValues.GetValue(type);
	}
}
