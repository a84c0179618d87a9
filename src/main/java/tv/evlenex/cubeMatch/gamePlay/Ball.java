/*
 * Coloured ball for the match grid: each constructor passes its arguments to the engine ball, then
 * registers one animation per colour from the balls package and installs a colour type limited to
 * _cantColors colours. duplicate, reset and generateNewTypeBall build on that setup, either to
 * copy a ball or to give it a new colour type.
 */
package tv.evlenex.cubeMatch.gamePlay;

import tv.evlenex.cubeMatch.gamePlay.levels.DataLevel;
import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

public class Ball extends J2DM_Ball {

	public Ball(J2DM_MatrixManager matrixManager, 
				int widthSlot,
				int heightSlot,
				int cantColors,
				IEndAnimationCallback endAnimationCallback){
		
		super(matrixManager, widthSlot, heightSlot, cantColors, endAnimationCallback);
		
		init();
		
	}
	
	public Ball(J2DM_MatrixManager matrixManager,
			    int widthSlot,
			 	int heightSlot,
			 	int cantColors,
			 	int gridx,
			 	int gridy,
			 	float velx,
			 	float vely,
			 	IEndAnimationCallback endAnimationCallback){
			
		super(matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely, endAnimationCallback);
			
		init();
			
	}
	
	private void init(){

		for (int i = 0; i < TypeAnimations.ColorsAnimations.length; i++) {
			
			// Each colour animation is registered under the same name it has in the library
			// package.
			addAnimationFromLibrary(TypeAnimations.ColorsAnimations[i], TypeAnimations.PACKAGE_BALLS, TypeAnimations.ColorsAnimations[i]);
			
		}
		
		setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors) , false);
		
	}
	
	public J2DM_Ball duplicate(){
		
		Ball tempBall = new Ball(_matrixManager, 
								 _widthSlot, 
								 _heightSlot,
								 _cantColors,
								 _gridx, 
								 _gridy, 
								 _velx, 
								 _vely, 
								 _endAnimationCallBack);
		
		// The copy's constructor already gave it a fresh type through init; this replaces that
		// type with a duplicate of this ball's type, bound to the copy.
		tempBall.setTypeBall(getTypeBall().duplicate(tempBall));
		
		return tempBall;
		
	}
	
	public void reset(){
			
		// Builds a new colour type over the same animation list and colour count and replaces the
		// current one.
		setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors));
			
	}
	
	public void generateNewTypeBall(DataLevel dataLevel){
		
		setTypeBall(new J2DM_TypeColorBall(this, TypeAnimations.ColorsAnimations, false, _cantColors));
		
	}
	
}
