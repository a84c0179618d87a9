/*
 * A piece that moves through the matrix held by J2DM_MatrixManager, advanced by one loop call per
 * frame. Its place is kept both as slot indices (_gridx, _gridy) and as pixel coordinates (_x,
 * _y), and the refresh methods convert between them using the slot width and height. Start methods
 * such as startFall, animateShiftUp, shiftLeft and shiftRight set _direction. loop then advances
 * that motion and returns a J2DM_BallState value for the caller to react to. Looks and color come
 * from the attached J2DM_AbstractTypeBall, which setTypeBall replaces and destroys.
 */
package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_AbstractTypeBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_Ball extends J2DM_AbstractMatrixData {
	protected static J2DM_MatrixDataEmpty _dataEmpty  = new J2DM_MatrixDataEmpty(null);	
	
	public boolean 					checkFlag;	
	public J2DM_AbstractTypeBall    _typeBall;
		
	protected int 					_gridx;
	protected int 					_gridy;		
	protected int 					_widthSlot;
	protected int 					_heightSlot;
	protected int 					_cantColors;
	
	
	/**
	 * Result of the last loop call; it is reset to NO_MOVE at the start of each call.
	 */
	protected int					_state;
	/**
	 * Selects the branch in loop: -1 idle, 1 left, 2 right, 3 shift up, 4 falling, 6 shift right,
	 * 7 shift left.
	 */
	protected int					_direction;
	protected float 				_velx;
	protected float 				_vely;
	protected float 				_limitVelx;
	protected float 				_limitVely;
	protected float 				_acelerationx;
	protected float 				_acelerationy;
	protected int 					_maxx;
	protected int 					_maxy;
	
	/**
	 * Pixel offset added to the slot's center y while the ball moves sideways.
	 */
	protected int 					_offsetYFromMovingBall;
	
	/**
	 * Number of steps a shift animation takes. It defaults to 5, and shiftLeft or shiftRight
	 * overwrite it, which also changes later animateShiftUp runs.
	 */
	protected int					_framesToShift;
	protected int					_contFramesToShift;
	
	
	
	/**
	 * Scratch values for loop, kept as fields and overwritten on every call.
	 */
	private float 					_newX;
	private float 					_newY;
	private int 					_newGridx;
	private int 					_newGridy;
	
	//referencia al manager y a la matrix
	protected J2DM_MatrixManager 		 	_matrixManager;
	protected J2DM_AbstractMatrixData[][] 	_matrix;
	
	public J2DM_Ball(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors ,IEndAnimationCallback endAnimationCallBack ) {
		super(endAnimationCallBack);
		// This form places the ball at grid (1,1) with velocity and acceleration 1.
		init(matrixManager, widthSlot, heightSlot, cantColors, 1, 1, 1, 1);
	}
	
	public J2DM_Ball(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, int gridx, int gridy, float velx, float vely, IEndAnimationCallback endAnimationCallBack ) {
		super(endAnimationCallBack);
		init(matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely);
	}
	
	/**
	 * The matrix is indexed [row][column], so _maxx is the row length and _maxy is the number of
	 * rows. Accelerations start equal to the initial velocities. _limitVely is 80% of the slot
	 * height, truncated (height 50 gives 40), so a clamped fall step is shorter than one slot.
	 */
	private void init(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, int gridx, int gridy, float velx, float vely) {
		_matrixManager = matrixManager;
		_matrix = _matrixManager.getMatrix();
		_maxx = _matrix[0].length;
		_maxy = _matrix.length;
		
		_widthSlot = widthSlot;
		_heightSlot = heightSlot;
		_cantColors = cantColors;
		
		_gridx = gridx;
		_gridy = gridy;
		_velx = velx;			
		_vely = vely;		
		_acelerationx = _velx;
		_acelerationy = _vely;
		_state = J2DM_BallState.NO_MOVE;
		_direction = -1;
		_framesToShift = 5;		
		_limitVely      = (int) (heightSlot * 0.8);
	}
	
	public int getFramesToShift() {
		return _framesToShift;
	}
	
	public void setFramesToShift(int value) {
		_framesToShift = value;
	}
	
	public int getCantColors() {
		return _cantColors;
	}
	
	public float getAcelerationy() {
		return _acelerationy;
	}

	public void setAcelerationy(float value) {
		_acelerationy = value;
	}
	
	public float getAcelerationx() {
		return _acelerationx;
	}

	public void setAcelerationx(float value) {
		_acelerationx = value;
	}
	
	public float getVely() {
		return _vely;
	}
	
	public void setVely(float value) {
		_vely = value;
	}
	
	public float getVelx() {
		return _velx;
	}
	
	public void setVelx(float value) {
		_velx = value;
	}

	public float getLimitVelx() {
		return _limitVelx;
	}

	public void setLimitVelx(float value) {
		_limitVelx = value;
	}
	
	public float getLimitVely() {
		return _limitVely;
	}
	
	public void setLimitVely(float value) {
		_limitVely = value;
	}

	public int getGridx() {
		return _gridx;
	}

	public void setGridx(int value) {
		_gridx = value;
	}
	
	public int getGridy() {
		return _gridy;
	}

	public void setGridy(int value) {
		_gridy = value;
	}
	
	/**
	 * Non-color types log an error and yield -1.
	 */
	public int getColor() {		
		if (_typeBall instanceof J2DM_TypeColorBall) {			
			return ((J2DM_TypeColorBall) _typeBall)._color;
		} else {
			J2DM_Console.getInstance().addLog("J2DM_Ball::getColor", "The Type Ball is not Color Ball",J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return -1;
		}
	}

	public J2DM_AbstractTypeBall getTypeBall() {
		return _typeBall;
	}
	

	/**
	 * The old type is destroyed before the new one is attached. Passing the instance already
	 * attached therefore destroys it first. With the flag set, typeBall must be non-null.
	 */
	public void setTypeBall(J2DM_AbstractTypeBall typeBall, boolean flagRefreshAnimation) {
		if (_typeBall != null) {
			_typeBall.destroy();
			_typeBall = null;
		}	
		_typeBall = typeBall;
		if (flagRefreshAnimation) {
			_typeBall.refreshAnimation();
		}
	}
	
	public void setTypeBall(J2DM_AbstractTypeBall typeBall) {
		setTypeBall(typeBall, true);
	}
	
	public void refreshCoordinatesFromGridXY() {
		// Centers the ball in its slot; for example, width 40 and gridx 3 give x = 120 + 20 = 140.
		setX(_widthSlot * _gridx + _widthSlot/2);
		setY(_heightSlot * _gridy + _heightSlot/2);
	}
	
	
	public void refreshCoordinatesFromOffsetYMovingBall() {
		setX(_widthSlot * _gridx + _widthSlot/2);
		setY(_heightSlot * _gridy + _heightSlot/2 + _offsetYFromMovingBall);
	}	
	
	public void refreshGridXYFromCoordinates() {
		// Integer division maps a pixel back to its slot; x 140 with width 40 gives column 3.
		_gridx = _x / _widthSlot;
		_gridy = _y / _heightSlot;
	}	
	
	public void changeColor() {
		if (_typeBall instanceof J2DM_TypeColorBall) {
			((J2DM_TypeColorBall) _typeBall).changeColor();
		}	
	}
	
	public boolean isColorBall() {
		return (_typeBall instanceof J2DM_TypeColorBall);
	}
	
	
	public void reset() {}
	
	public void setColor(int color) {
		if (_typeBall instanceof J2DM_TypeColorBall) {
			((J2DM_TypeColorBall) _typeBall).setColor(color);
		}
	}
	
	/**
	 * The copy uses the short constructor, so it starts at grid (1,1) with velocity 1 instead of
	 * the source's position. Only the type is rebuilt, and it is bound to the new ball.
	 */
	public J2DM_Ball duplicate() {				
		J2DM_Ball ball = new J2DM_Ball(_matrixManager, _widthSlot, _heightSlot, _cantColors, _endAnimationCallBack);
		ball._typeBall = _typeBall.duplicate(ball);
		return ball;		
	}
	
	public int getState() {
		return _state;
	}	
	
	public int getOffsetYFromMovingBall() {
		return _offsetYFromMovingBall;
	}
	
	public void setOffsetYFromMovingBall(int value) {
		_offsetYFromMovingBall = value;
	}
	
	public int getDirection() {
		return _direction;
	}
	
	public void setDirection(int value) {
		_direction = value;
	}
	
	
	public int loop(){
		_state = J2DM_BallState.NO_MOVE;
		
		switch (_direction) {
			// idle: start falling when the slot below is empty
			case -1 :
				// Reads the row below, so _gridy must be above the last row.
				if (_matrix[_gridy + 1][_gridx] instanceof J2DM_MatrixDataEmpty) {
					_vely = _acelerationy;
					_direction = 4;
					_state = J2DM_BallState.START_FALLING;
				}
				break;
			
			// moving left
			case 1 :				
				
				_newX = _x - _velx;
				// Uses the left edge: width 40, x 140 and velx 5 give newX 135 and (135-20)/40 =
				// 2.875, which truncates to column 2. A negative result is clamped to 0.
				_newGridx = (int) (((_newX - _widthSlot/2) / _widthSlot));
				_newGridy = _y / _heightSlot;
				
				if (_newGridx < 0) _newGridx = 0;
								
				// A blocked slot turns the ball around (left becomes right) instead of moving it.
				if (!(_matrix[_newGridy][_newGridx] instanceof J2DM_MatrixDataBloqued)) {
					_state = J2DM_BallState.MOVING_LEFT;		
					_x = (int) _newX;
					_y = this.getCoorYFromMovingBall();
					refreshGridXYFromCoordinates();
				} else {
					_state = J2DM_BallState.REBOTE_LEFT;
					_direction = 2;
				}
				break;
				
			// moving right
			case 2 :
				_newX = _x + _velx;
				// Uses the right edge: x 140 and velx 5 give (145+20)/40 = 4.125, which becomes
				// column 4. This is clamped to the last column.
				_newGridx = (int) (((_newX + _widthSlot/2) / _widthSlot));
				_newGridy = _y / _heightSlot;
				
				if (_newGridx >= _maxx) _newGridx = _maxx -1;
				
				if (!(_matrix[_newGridy][_newGridx] instanceof J2DM_MatrixDataBloqued)) {
					_state = J2DM_BallState.MOVING_RIGHT;
					_x = (int) _newX;
					_y = this.getCoorYFromMovingBall();
					refreshGridXYFromCoordinates();
				} else {
					_state = J2DM_BallState.REBOTE_RIGHT;
					_direction = 1;
				}
				break;
				
			// shifting up
			case 3 :
				_state = J2DM_BallState.MOVING_UP;
				
				_contFramesToShift--;
				if (_contFramesToShift >= 0) {
					// Starts at the center of the row below and rises by heightSlot/_framesToShift
					// per call. With height 50, 5 frames and gridy 2: 175, 165, … 125. Integer
					// division can leave a remainder, which the final snap corrects.
					_y = _heightSlot * (_gridy + 1) + (_heightSlot/2) - ((_heightSlot/_framesToShift) * (_framesToShift - _contFramesToShift));
				} else {
					_state = J2DM_BallState.STOP_MOVING_UP;
					// When the counter passes zero, the ball snaps to its slot center and goes
					// idle.
					refreshCoordinatesFromGridXY();
					_direction = -1;
				}
				break;
				
			// falling
			case 4 :
				this.loopMovingDown();
				break;
			case 6 :
				this.loopShiftRight();
				break;
			case 7 :			
				this.loopShiftLeft();
				break;
		}
		
		return _state;
	}	
	
	private void loopMovingDown() {
		// The position advances with the velocity from before this frame's acceleration.
		_newY     = _y + _vely;
		_vely 	  += _acelerationy;
		
		if (_vely > _limitVely) _vely = _limitVely;
		
		// The row reached by the ball's lower edge: center 125, vely 10 and height 50 give
		// (135+25)/50 = 3. It is clamped to the last row.
		_newGridy = (int) (_newY + _heightSlot/2) / _heightSlot;				
		
		//Check Y Direction
		
		if (_newGridy >= _maxy) {
			_newGridy = _maxy-1;					
		}
		
		_state = J2DM_BallState.MOVING_DOWN;
		if (_newGridy != _gridy) {
			
			// This test compares exact classes, unlike the instanceof test in the idle branch, so
			// a subclass of J2DM_MatrixDataEmpty stops the fall. When the move is allowed, the
			// manager's moveBall handles the grid change.
			if (_matrix[_newGridy][_gridx].getClass() == J2DM_MatrixDataEmpty.class) {			
				_matrixManager.moveBall(this, _newGridy, _gridx);
				_y = (int)_newY;
			} else {	
				// A blocked slot ends the fall at the current slot's center and returns the ball
				// to idle.
				this.refreshCoordinatesFromGridXY();
				_direction = -1;
				_state = J2DM_BallState.STOP_MOVING_DOWN;
			}		
		} else {
			_y = (int)_newY;
		}
	}
	
	private int getCoorYFromMovingBall(){
		int pointY = _heightSlot * _gridy + _heightSlot/2 + _offsetYFromMovingBall;
		return pointY;
	}
	
	/**
	 * Returns false when the ball is already falling. Otherwise it snaps to the slot center so the
	 * fall starts from there with velocity equal to the acceleration.
	 */
	public boolean startFall() {
		if (_direction != 4) {
			_vely = _acelerationy;		
			refreshCoordinatesFromGridXY();			
			_direction = 4;
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * Moves the ball one row lower in pixels only. Branch 3 of loop then lifts it back to its own
	 * row over _framesToShift steps, and one more call snaps it in place.
	 */
	public void animateShiftUp() {		
		_direction = 3;
		_contFramesToShift = _framesToShift;
		_y = _heightSlot * (_gridy + 1) + (_heightSlot/2);
	}	
	
	/**
	 * Moves only _gridx and the pixel position; the matrix is not written here. Column _gridx+1
	 * must exist.
	 */
	public boolean tryMoveRight() {
		boolean flagMove = false;
		if (_matrix[_gridy][_gridx+1] instanceof J2DM_MatrixDataEmpty) {
			_gridx++;
			flagMove = true;
			refreshCoordinatesFromGridXY();
		}
		return flagMove;
	}
	
	/**
	 * Column _gridx-1 must exist, so _gridx must be at least 1.
	 */
	public boolean tryMoveLeft() {
		boolean flagMove = false;
		if (_matrix[_gridy][_gridx-1] instanceof J2DM_MatrixDataEmpty) {
			_gridx--;
			flagMove = true;
			refreshCoordinatesFromGridXY();
		}
		return flagMove;
	}
	
	/**
	 * _typeBall must be set before this is called.
	 */
	public void destroy() {		
		super.destroy();
		_typeBall.destroy();		
		_matrixManager = null;
		_matrix = null;
	}

	/**
	 * framesToShift must be positive, because it divides the slot width in loopShiftRight.
	 */
	public void shiftRight(int framesToShift) {
		_framesToShift 	   = framesToShift;
		_contFramesToShift = 0;
		_direction		   = 6;
	}
	
	/**
	 * Adds widthSlot/_framesToShift per call for _framesToShift calls; the next call snaps to the
	 * center of the column _gridx holds then. With width 40 and 4 frames, x rises by 10 four
	 * times, then snaps.
	 */
	public void loopShiftRight() {
		_state = J2DM_BallState.SHIFTING_RIGHT;
		_contFramesToShift++;
		if (_contFramesToShift > _framesToShift) {
			refreshCoordinatesFromGridXY();
			_direction = -1;
			_state = J2DM_BallState.STOP_SHIFTING_RIGHT;
		} else {
			_x += _widthSlot / _framesToShift;
		}
	}

	public void shiftLeft(int framesToShift) {
		_framesToShift 	   = framesToShift;
		_contFramesToShift = 0;
		_direction		   = 7;
	}

	/**
	 * Mirror of loopShiftRight that subtracts the step from x instead of adding it.
	 */
	public void loopShiftLeft() {
		_state = J2DM_BallState.SHIFTING_LEFT;
		_contFramesToShift++;
		if (_contFramesToShift > _framesToShift) {
			refreshCoordinatesFromGridXY();
			_direction = -1;
			_state     = J2DM_BallState.STOP_SHIFTING_LEFT;
		} else {
			_x -= _widthSlot / _framesToShift;
		}		
	}

	
}
