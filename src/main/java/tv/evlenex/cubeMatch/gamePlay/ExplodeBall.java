/*
 * Exploding ball that loads its own animation set from the explode package and uses an explode
 * type instead of a colour type. Besides copying itself, it can restart its current animation from
 * the first frame and report when that animation has reached its last frame, so a caller can start
 * it and then poll until it ends.
 */
package tv.evlenex.cubeMatch.gamePlay;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeExplodeBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_ExplodeBall;

public class ExplodeBall extends J2DM_ExplodeBall {
	
	public ExplodeBall(J2DM_MatrixManager matrixManager, 
			 		   int widthSlot,
			 		   int heightSlot,
			 		   int cantColors,
			 		   IEndAnimationCallback endAnimationCallback){
	
		super(matrixManager, widthSlot, heightSlot, cantColors, endAnimationCallback);
		
		createTypeBall();
		
	}
	
	public ExplodeBall(J2DM_MatrixManager matrixManager,
					   int widthSlot,
					   int heightSlot,
					   int cantColors,
					   int gridx,
					   int gridy,
					   float velx,
					   float vely,
					   IEndAnimationCallback endAnimationCallBack){
			
		super(matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely, endAnimationCallBack);
			
		createTypeBall();
			
	}
	
	protected void  createTypeBall(){
		
		for (int i = 0; i < TypeAnimations.ColorsAnimationsExplodeBalls.length; i++) {
			
			addAnimationFromLibrary(TypeAnimations.ColorsAnimationsExplodeBalls[i], TypeAnimations.PACKAGE_EXLPODE_BALLS, TypeAnimations.ColorsAnimationsExplodeBalls[i]);
			
		}
		
		setTypeBall(new J2DM_TypeExplodeBall(this, TypeAnimations.ColorsAnimationsExplodeBalls, false) , false);
		
	}
	
	public J2DM_Ball duplicate(){
		
		// The copy takes this ball's grid position and velocity; its constructor runs
		// createTypeBall and gives it a new type, which the next step replaces with a duplicate of
		// this ball's type.
		J2DM_Ball tempBall = new ExplodeBall(_matrixManager, 
											 _widthSlot, 
											 _heightSlot,
											 _cantColors,
											 _gridx, 
											 _gridy, 
											 _velx, 
											 _vely, 
											 _endAnimationCallBack);
		
		tempBall.setTypeBall(getTypeBall().duplicate(tempBall));
		
		return tempBall;
		
	}
	
	public void start(){
		
		gotoAndPlay(0);
		
	}
	
	public boolean hasFinished(){
		
		// Frames count from 0, so with 10 frames this is true from frame 9 onward.
		if(getCurrentFrame() >= getTotalFramesOfCurrentAnimation() - 1){
			return true;
		}
		return false;
		
	}
	
}
