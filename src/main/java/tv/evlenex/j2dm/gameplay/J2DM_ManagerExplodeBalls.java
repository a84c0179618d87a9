/*
 * Keeps a fixed pool of explode balls that play an effect where balls were destroyed. The
 * constructor fills the pool with copies of one template and registers the manager with the game
 * loop. addBall and addOneBall take free entries through getFreeBall, place them at the source
 * ball's global position, start them and add them to the container. Each update, the manager finds
 * started balls that have finished, detaches them and marks them free again. destroy removes the
 * active balls and unregisters from the loop.
 */
package tv.evlenex.j2dm.gameplay;

import java.util.Vector;

import tv.evlenex.j2dm.core.ICommonBehavior;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_ExplodeBall;

/**
 * Pooling de explode balls para ser animadas
 * mientras explotan y caen
 */
public class J2DM_ManagerExplodeBalls implements ICommonBehavior{
	
	private J2DM_ExplodeBall _arrayExplodeBalls[];
	private int _lengthBuffer;
	/**
	 * Donde se agregan los child explodeBalls
	 */
	private J2DM_DisplayContainer _container;
			
	public J2DM_ManagerExplodeBalls(int lengthBuffer, J2DM_ExplodeBall ball, J2DM_DisplayContainer container){
		_lengthBuffer = lengthBuffer;
		// A lengthBuffer of 0 gives an empty pool in which getFreeBall always returns null, and a
		// negative value throws NegativeArraySizeException.
		_arrayExplodeBalls = new J2DM_ExplodeBall[_lengthBuffer];
		for (int i = 0; i < _lengthBuffer; i++){
			J2DM_ExplodeBall explodeBall = (J2DM_ExplodeBall) ball.duplicate();
			// Copies stay off the per-frame update until addBall or addOneBall takes them into
			// use.
			explodeBall.unsuscribeUpdate();
			_arrayExplodeBalls[i] = explodeBall;
		}
		_container = container;
		J2DM_AbstractGameLoop.suscribeElement(this);		
	}
	
	/**
	 * Agrega una explode ball por cada ball de structBalls
	 */
	public void addBall(Vector structBalls){
		if (structBalls == null)
			return;
		// If more balls are passed than there are free entries, the extra balls get no effect. For
		// example, a pool of 4 with 6 balls passed animates only the first 4.
		for (int i = 0; i < structBalls.size(); i++){
			J2DM_ExplodeBall ball = getFreeBall();
			if (ball != null){
				ball.suscribeUpdate();
				J2DM_Ball ballDestroyed = (J2DM_Ball)structBalls.elementAt(i); 
				ball.setX(ballDestroyed.getXFromLocalToGlobal());
				ball.setY(ballDestroyed.getYFromLocalToGlobal());
				ball.setTypeBall(ballDestroyed.getTypeBall());
				ball.start();							
				_container.addChild(ball);
			}
		}
	}
	
	public void addOneBall(J2DM_Ball originBall){	
		J2DM_ExplodeBall ball = getFreeBall();
		if (ball != null){
			ball.suscribeUpdate();
			ball.setX(originBall.getXFromLocalToGlobal());
			ball.setY(originBall.getYFromLocalToGlobal());
			ball.setTypeBall(originBall.getTypeBall());
			ball.start();	
			_container.addChild(ball);
		}
	}
			
	public J2DM_ExplodeBall getFreeBall(){
		// Scans in index order and marks the first free entry busy before returning it, so two
		// calls never hand out the same ball.
		for (int i = 0; i < _lengthBuffer; i++){
			if (_arrayExplodeBalls[i].getFreeState()){
				_arrayExplodeBalls[i].setFreeState(false);
				return _arrayExplodeBalls[i]; 
			}
		}
		return null;
	}

	public void update() {
		for (int i = 0; i < _lengthBuffer; i++){
			// Only busy balls whose animation has finished are freed, which keeps running effects
			// on screen.
			if ((_arrayExplodeBalls[i].getFreeState() == false)&&
					(_arrayExplodeBalls[i].hasFinished())){
				_arrayExplodeBalls[i].unsuscribeUpdate();
				_container.removeChild(_arrayExplodeBalls[i]);
				_arrayExplodeBalls[i].setFreeState(true);
			}
		}
		
	}
	
	public void destroy() {
		for (int i = 0; i < _lengthBuffer; i++){
			// Free balls were already removed from the container in update, so only busy ones are
			// detached here before every entry is destroyed.
			if (_arrayExplodeBalls[i].getFreeState() == false){
				_container.removeChild(_arrayExplodeBalls[i]);				
			}
			_arrayExplodeBalls[i].destroy();
			_arrayExplodeBalls[i] = null;
		}
		_arrayExplodeBalls = null;
		J2DM_AbstractGameLoop.unsuscribeElement(this);		
	}
	
	
}
