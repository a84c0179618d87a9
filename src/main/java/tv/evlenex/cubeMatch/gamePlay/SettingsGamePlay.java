/*
 * Holds the current play session's mode, level, score, level count, magic-hands value and one
 * image in a single shared object reached through getInstance.
 */
package tv.evlenex.cubeMatch.gamePlay;

import tv.evlenex.j2dm.platform.J2DM_Image;

public class SettingsGamePlay {

	private static SettingsGamePlay _instance; 
	private int _currentModeGame;
	private int _currentLevel;
	private int _currentScore;
	private int _totalLevels;
	private int _magicHands;
	private J2DM_Image _image;
	
	private SettingsGamePlay(){
		
	}
	
	/**
	 * Creates the object on the first call and returns that same object afterward; until the
	 * setters run, the ints read 0 and the image is null.
	 */
	public static SettingsGamePlay getInstance(){
		
		if(_instance == null){
			_instance = new SettingsGamePlay();
		}
		
		return _instance;
		
	}
	
	
	public void setMagicHands(int value){
		_magicHands = value;
	}
	
	public int getMagicHands(){
		return _magicHands;
	}
	
	
	public void setCurrentModeGame(int value){
		_currentModeGame = value;
	}
	
	public int getCurrentModeGame(){
		return _currentModeGame;
	}
	
	public void setTotalLevels(int value){
		_totalLevels = value;
	}
	
	public int getTotalLevels(){
		return _totalLevels;
	}
	
	public void setCurrentLevel(int value){
		_currentLevel = value;
	}
	
	/**
	 * Adds one to the level; no comparison with _totalLevels happens here.
	 */
	public void addLevel(){
		_currentLevel++;
	}
	
	public int getCurrentLevel(){
		return _currentLevel;
	}
	
	public void setCurrentScore(int value){
		_currentScore = value;
	}
	
	public int getCurrentScore(){
		return _currentScore;
	}
	
	/**
	 * Frees the image and clears the field, so a second call does nothing and getImage then
	 * returns null.
	 */
	public void destroyImage(){
		if(_image != null){
			_image.destroy();
			_image = null;
		}
	}
	
	public void setImage(J2DM_Image image){
		_image = image;
	}
	
	public J2DM_Image getImage(){
		return _image;
	}
	
	
}
