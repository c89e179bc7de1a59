/*
 * Sixteen game flow states, from prestart and create through running, pause, game over and
 * respawn.
 */
package com.LorvoLin.Enums;

public enum GameStatesType {
	PRESTART,
	START, 
	RUNNING,
	PAUSE, 
	GAMEOVER, 
	WAITFOREND, 
	LEVELFINISHED,
	WAITFORLEVELEND, 
	GAMEOVERPAUSESCREEN, 
	LEVELFINISHEDPAUSESCREEN,
	GAMESTARTPAUSESCREEN, 
	DESTROYOBJECTS, 
	CREATE, 
	WAITBEFORESTART,
	WAITFORTAP,
	RESPAWN

}
