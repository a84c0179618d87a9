/*
 * Keeps a bordered grid of cells for a falling-ball match game, where each cell holds either one
 * of three shared sentinel slots (blocked, empty, brick) or a ball taken from a preallocated pool.
 * Callers build the pool with createBufferBalls and the grid with createMatrix before any fill or
 * add method, since getFreeBall and every grid write depend on both. Balls enter through
 * getFreeBall and addBallToMatrix, which keep the grid, _ballsInMatrix and the display container
 * in step; removeBallFromMatrix undoes all three and hands the ball back to the pool. Match
 * searches flood outward over idle balls of one color and use each ball's checkFlag as a visited
 * mark, so cleanAllCheckFlags must run before each search; cleanStructBalls then drops groups
 * under the thresholds and destroyBalls removes the rest.
 */
package tv.evlenex.j2dm.matchLibrary;

import java.util.Vector;

import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.gameplay.IPlaying;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_BallState;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_MatrixDataBloqued;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_MatrixDataBrick;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_MatrixDataEmpty;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_MatrixDataToFillWithBall;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_MatrixManager extends J2DM_DisplayContainer implements IPlaying
{
	/**
	 * Indexed [row][column]. Many cells point at the same sentinel object, so cell kinds are
	 * tested with instanceof. Stays 0x0 until createMatrix runs.
	 */
	protected J2DM_AbstractMatrixData[][]		_matrix = new J2DM_AbstractMatrixData[0][0];
	/**
	 * Both sizes include the one-cell blocked border on each side, so the playable area is rows
	 * 1.._maxy-2 and columns 1.._maxx-2.
	 */
	protected int 			_maxx;
	protected int 			_maxy;
	
	/**
	 * Pool of reusable balls; _cantBallsInBuffer is always its length after createBufferBalls.
	 */
	protected J2DM_Ball[]	_ballsBuffer = new J2DM_Ball[0];
	protected int			_cantBallsInBuffer = 0;
	
	/**
	 * One shared instance per sentinel kind; grid cells reference these rather than owning their
	 * own copies.
	 */
	protected J2DM_MatrixDataBrick				_slotBrick =	new J2DM_MatrixDataBrick(null);
	protected J2DM_MatrixDataBloqued			_slotBloqued =	new J2DM_MatrixDataBloqued(null);
	protected J2DM_MatrixDataEmpty				_slotEmpty =	new J2DM_MatrixDataEmpty(null);	
	
	/**
	 * Every ball placed on the grid is listed here; cleanAllCheckFlags and the update and movement
	 * checks walk this list, not the grid.
	 */
	protected Vector						_ballsInMatrix = new Vector();
	/**
	 * Reused by updateAllBallsFromMatrix, which clears it at the start of each call, so the vector
	 * it returns is overwritten on the next call.
	 */
	protected Vector						_ballsToControl = new Vector();
		
	/**
	 * Bitmask of all three control flags, passed to cleanStructBalls by
	 * checkIfThereIsAnyBallWithFreeMatching.
	 */
	protected int							_typeControlNewBalls = J2DM_TypeControlNewBalls.HORIZONTAL | J2DM_TypeControlNewBalls.VERTICAL | J2DM_TypeControlNewBalls.DIAGONAL;

	/**
	 * Minimum size for free, horizontal and vertical groups in cleanStructBalls;
	 * _cantMatchDiagonal is the minimum for both diagonal groups.
	 */
	protected int		_cantMatch = 3;
	protected int		_cantMatchDiagonal = 4;
	
	/**
	 * Separate child container for ball display objects, so balls can be added and removed without
	 * touching other children.
	 */
	protected J2DM_DisplayContainer			_ballsContainer;

	
	public int getCantMatch()
	{
		return(_cantMatch);
	}

	
	public void setCantMatch(int value)
	{
		_cantMatch = value;
	}

	
	public int getCantMatchDiagonal()
	{
		return(_cantMatchDiagonal);
	}
	

	public void setCantMatchDiagonal(int value)
	{
		_cantMatchDiagonal = value;
	}
	
	
	public J2DM_MatrixManager()
	{
		// Created here and added as a child so every ball added later through addBallToMatrix is
		// drawn under this manager.
		_ballsContainer = new J2DM_DisplayContainer();
		addChild(_ballsContainer);
	}
	
	
	public void createBufferBalls(J2DM_Ball ball, int cant)
	{
		// Replaces the pool with cant duplicates of the template; each copy is unsubscribed from
		// updates until getFreeBall hands it out.
		_cantBallsInBuffer = cant;
		_ballsBuffer = new J2DM_Ball[_cantBallsInBuffer];
		
		for(int i=0; i< _cantBallsInBuffer;i++)
		{
			J2DM_Ball newBall = ball.duplicate();
			newBall.unsuscribeUpdate();
			_ballsBuffer[i] = newBall;
		}
	}
	
	
	public void createMatrix(int maxy, int maxx)
	{
		_maxx = maxx;
		_maxy = maxy;
		
		// Arguments are (rows, columns). Example with maxy=4, maxx=5: rows 0 and 3 are fully
		// blocked, rows 1 and 2 have columns 0 and 4 blocked and columns 1 to 3 empty.
		_matrix = new J2DM_AbstractMatrixData[_maxy][_maxx];
		
		for(int j=0; j<_maxy; j++)
		{			
			if((j==0)||(j==_maxy-1))
			{
				for(int i=0; i<_maxx; i++)
				{
					_matrix[j][i] = _slotBloqued ;
				}
			}
			else
				{
					_matrix[j][0] = _slotBloqued;
					_matrix[j][_maxx-1] = _slotBloqued;
					
					for(int i=1; i<_maxx-1; i++)
					{
						_matrix[j][i] = _slotEmpty;
					}					
				}			
		}
	}
		
	
	public J2DM_AbstractMatrixData[][] getMatrix()
	{
		return(_matrix);
	}
	
	
	public J2DM_Ball getFreeBall()
	{
		// Linear scan for the first free ball; it is marked taken and subscribed to updates before
		// being returned.
		for(int i=0; i<_cantBallsInBuffer; i++)
		{
			if(_ballsBuffer[i].getFreeState() == true)
			{
				_ballsBuffer[i].setFreeState(false);
				_ballsBuffer[i].suscribeUpdate();
				return(_ballsBuffer[i]);
			}
		}
		
		// Logs and returns null when the pool is exhausted. The fill methods, addRowFromLastLine
		// and addBallFromCoordenates use the result directly, so the pool must hold enough free
		// balls for them.
		J2DM_Console.getInstance().addLog("J2DM_MatrixManager::getFreeBall","There is no Free Ball in buffer",J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		return(null);
	}
	
	
	public void fillMatrixFromDown(int cantFill,int matchLimit)
	{
		Vector matchBalls = new Vector();
		
		// Fills the cantFill rows just above the bottom border; with _maxy=12 and cantFill=3 that
		// is rows 8, 9 and 10.
		for(int i=_maxy-1-cantFill; i<_maxy-1; i++)
		{
			for(int j=1; j<_maxx-1; j++)
			{
				J2DM_Ball actualBall = getFreeBall();
					actualBall.setGridx(j);
					actualBall.setGridy(i);
					actualBall.refreshCoordinatesFromGridXY();
					actualBall.changeColor();			
					addBallToMatrix(actualBall, i, j);
						
					cleanAllCheckFlags();
					matchBalls.removeAllElements();
					// The search starts at the new ball, so it finds the connected same-color
					// group it joined; while that group reaches matchLimit the color is rerolled,
					// so the starting board holds no ready match. Flags are cleared before every
					// search because the search marks the balls it visits.
					getMatchBallsFree(_matrix, i, j, ((J2DM_TypeColorBall)actualBall._typeBall)._color, matchBalls);
					
					while(matchBalls.size()>=matchLimit)
					{
						actualBall.changeColor();
						cleanAllCheckFlags();
						matchBalls.removeAllElements();
						getMatchBallsFree(_matrix, i, j, ((J2DM_TypeColorBall)actualBall._typeBall)._color, matchBalls);
					}	
			}			
		}				
	}
		
	
	public void fillMatrixFromSpecialMatrix(J2DM_AbstractMatrixData[][] matrix,int matchLimit)
	{
		// Sizes come from the template, not from _matrix, so the template must not be larger than
		// the grid.
		int maxx = matrix[0].length;
		int maxy = matrix.length;
		Vector matchBalls = new Vector();
		
		for(int i=1; i<maxy-1; i++)
		{
			for(int j=1; j<maxx-1; j++)
			{
				// Inner cells only: fill markers get a ball with the same no-match rerolling as
				// fillMatrixFromDown, brick markers become the shared brick slot, and any other
				// kind leaves the grid cell unchanged.
				if(matrix[i][j] instanceof J2DM_MatrixDataToFillWithBall)
				{
					J2DM_Ball actualBall = getFreeBall();
						actualBall.setGridx(j);
						actualBall.setGridy(i);
						actualBall.refreshCoordinatesFromGridXY();
						actualBall.changeColor();			
						addBallToMatrix(actualBall, i, j);
							
						cleanAllCheckFlags();
						matchBalls.removeAllElements();
						getMatchBallsFree(_matrix, i, j, ((J2DM_TypeColorBall)actualBall._typeBall)._color, matchBalls);
						
						while(matchBalls.size()>=matchLimit)
						{
							actualBall.changeColor();
							cleanAllCheckFlags();
							matchBalls.removeAllElements();
							getMatchBallsFree(_matrix, i, j, ((J2DM_TypeColorBall)actualBall._typeBall)._color, matchBalls);
						}
				}
				else
					if(matrix[i][j] instanceof J2DM_MatrixDataBrick)
					{
						_matrix[i][j] = _slotBrick;
					}
			}			
		}		
	}
	
	
	public void fillPresetMatrixFromDown(int cantFill, int matchLimit)
	{	
		 // Table of 12 rows by 17 columns indexed by grid row and column, so the grid must be no
		 // larger than that. A nonzero entry places a ball whose color is set to that entry.
		 int[][] presetLines = 
				 {
				 	{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},			 	
				 	{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},				 	
				 	{0,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0},
				 	{0,0,0,0,0,0,0,0,3,0,0,0,0,0,0,0,0},
				 	{0,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0},
				 	{0,0,0,0,0,0,0,0,3,0,0,0,0,0,0,0,0},
				 	{0,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0},
				 	{0,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0},
				 	{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					};
		 
		

	// Covers the 8 rows above the bottom border; with _maxy=12 that is rows 3 to 10.
	for(int i=_maxy-1-8; i<_maxy-1; i++)
	{
		for(int j=1; j<_maxx-1; j++)
		{
			if(presetLines[i][j] != 0)
			{
				J2DM_Ball actualBall = getFreeBall();
					actualBall.setGridx(j);
					actualBall.setGridy(i);
					actualBall.refreshCoordinatesFromGridXY();
					actualBall.changeColor();
					// Applied after changeColor, so the table value decides the final color.
					actualBall.setColor(presetLines[i][j]);
					addBallToMatrix(actualBall, i, j);
			}
		}			
	}			
		
	printMatrix();	
}		
	
	
	
	public void cleanAllCheckFlags()
	{
		// Only balls in _ballsInMatrix are reset; pooled balls and balls from getRowOfNewBalls
		// keep whatever flag they had.
		int cant = _ballsInMatrix.size();
		
		for(int i=0; i<cant; i++)
		{
			((J2DM_Ball)_ballsInMatrix.elementAt(i)).checkFlag = false;
		}					
	}
	
	
	public void addBallToMatrix(J2DM_Ball ball,int gridy, int gridx)
	{
		// Overwrites the cell without checking it, and adding the same ball twice lists it twice.
		_matrix[gridy][gridx] = ball;		
		_ballsInMatrix.addElement(ball);		
		_ballsContainer.addChild(ball);
	}

	
	public void removeBallFromMatrix(J2DM_Ball ball)
	{
		// Clears the cell named by the ball's own grid coordinates, so those must match where the
		// ball actually sits.
		_matrix[ball.getGridy()][ball.getGridx()] = _slotEmpty;
		_ballsInMatrix.removeElement(ball);
		ball.setFreeState(true);
		ball.unsuscribeUpdate();		
		_ballsContainer.removeChild(ball);
	}
	
	
	public void destroy()
	{
		if(_ballsInMatrix!=null)		
		{
			// removeBallFromMatrix shrinks the vector, so walk it backwards
			for(int j=_ballsInMatrix.size()-1; j>=0; j--)
			{
				J2DM_Ball ball = (J2DM_Ball)_ballsInMatrix.elementAt(j);
				removeBallFromMatrix(ball);
			}
		}
	
		// The list is already empty after the loop above; it is then dropped.
		if(_ballsInMatrix!=null)		
		{
			_ballsInMatrix.removeAllElements();
			_ballsInMatrix = null;
		}
			
		// Destroys every pooled ball, including the ones just returned to the pool by
		// removeBallFromMatrix.
		for(int i=0; i<_cantBallsInBuffer; i++)
		{
			if(_ballsBuffer[i]!=null)
			{
				_ballsBuffer[i].destroy();
				_ballsBuffer[i] = null;
			}
		}
		
		_ballsBuffer = null;

		if(_slotBloqued!=null)	
		{
			_slotBloqued.destroy();
			_slotBloqued = null;
		}
		
		if(_slotEmpty!=null)
		{
			_slotEmpty.destroy(); 
			_slotEmpty = null;
		}
		
		if(_ballsToControl!=null)
		{
			_ballsToControl.removeAllElements();
			_ballsToControl = null;
		}
		
		if(_ballsContainer!=null)
		{
			removeChild(_ballsContainer);
			_ballsContainer = null;		
		}		
				
		_matrix = null; 
				
		// Runs last, after the balls container has been detached and the grid dropped.
		super.destroy();	
	}	
			
	
	public void printMatrix()
	{
		String row;
		
		J2DM_Console.getInstance().addLog("----printMatrix----", "", J2DM_ConsoleMessageTypes.LOG);
		
		for(int j=0; j<_maxy; j++)
		{
			row = "";
			for(int i=0; i<_maxx; i++)
			{
				// Codes per cell: ball 2, empty 0, blocked 1, brick 3. Each row starts with a
				// comma, and a cell of any other kind adds nothing, so such a row prints shorter.
				if(_matrix[j][i] instanceof J2DM_Ball)
					row = row +",2";
				else
					if(_matrix[j][i] instanceof J2DM_MatrixDataEmpty)
						row = row +",0";
					else
						if(_matrix[j][i] instanceof J2DM_MatrixDataBloqued)
							row = row +",1";
						else
							if(_matrix[j][i] instanceof J2DM_MatrixDataBrick)
								row = row +",3";													
			}
		
			J2DM_Console.getInstance().addLog(row, "", J2DM_ConsoleMessageTypes.LOG);
		}
	}
	
	
	
	public Vector updateAllBallsFromMatrix()
	{
		int cantBallsInMatrix = _ballsInMatrix.size();
		int ballState;
		J2DM_Ball actualBall;
		
		_ballsToControl.removeAllElements();
		
		// Each ball's loop() runs once per call; only balls whose loop reports STOP_MOVING_DOWN
		// are collected for match checking by the caller.
		for(int i=cantBallsInMatrix-1; i>=0; i--)
		{
			actualBall = ((J2DM_Ball)_ballsInMatrix.elementAt(i));
			
			ballState = actualBall.loop();
		
			if(ballState == J2DM_BallState.STOP_MOVING_DOWN)
			{
				_ballsToControl.addElement(actualBall);
			}			
		}
		
		return(_ballsToControl);
	}
	
	
	public boolean checkIfThereIsAnyBallMoving()
	{
		int cantBallsInMatrix = _ballsInMatrix.size();
		J2DM_Ball actualBall;
		
		for(int i=cantBallsInMatrix-1; i>=0; i--)
		{
			actualBall = ((J2DM_Ball)_ballsInMatrix.elementAt(i));
			
			// A direction of -1 counts as idle; the same test marks idle balls in the match
			// searches and row checks.
			if(actualBall.getDirection()!=-1)			
			{
				return(true);
			}
		}
		
		return(false);
	}


	public boolean checkIfThereIsAnyBallInMatrix()
	{
		if(_ballsInMatrix.size()==0)
		{
			return(false);
		}
		else
		{
			return(true);
		}
	}	

	
	public boolean checkIfThereIsAnyBallWithFreeMatching()
	{
		// Scans inner cells column by column and stops at the first ball whose free-mode group
		// survives cleanStructBalls, that is, has at least _cantMatch balls. Each search resets
		// the flags of every ball, so a full board costs one reset per ball.
		for(int i=1; i<_maxx-1; i++)
		{
			for(int j=1; j<_maxy-1; j++)
			{
				if(_matrix[j][i] instanceof J2DM_Ball)
				{
					J2DM_Ball ballToControl = (J2DM_Ball)_matrix[j][i];			
					J2DM_StructControlBalls	structBalls = getMatchBallsFreeMode(_matrix,ballToControl.getGridy(),ballToControl.getGridx(), ballToControl.getColor());
					cleanStructBalls(_typeControlNewBalls,structBalls);
							
					if(structBalls.ballsFree.size()>0 )
					{
						return(true);
					}
				}
			}		
		}		
		return(false);
	}	

	
	private void destroyVectorOfBalls(Vector vectorBalls,Vector ballsDestroyed)
	{
		int cant = vectorBalls.size();
		
		for(int i=0; i<cant; i++)
		{
			J2DM_Ball ball = (J2DM_Ball)vectorBalls.elementAt(i);
	
			// checkFlag marks balls already removed in this destroyBalls call, so a ball present
			// in several groups is removed and reported once.
			if(ball.checkFlag==false)
			{			
				ballsDestroyed.addElement(ball); 
				removeBallFromMatrix(ball);
				ball.checkFlag = true;
			}					
		}					
	}
	
	
	public Vector destroyBalls(J2DM_StructControlBalls structBalls)
	{
		Vector ballsDestroyed = new Vector();
		// Needed first because the searches that built structBalls leave flags set; without it the
		// flagged balls would be skipped. Example: a ball in both the horizontal and vertical
		// group is removed in the horizontal pass and skipped in the vertical one.
		cleanAllCheckFlags();
		
		if(structBalls.ballsFree.size()>0)
			destroyVectorOfBalls(structBalls.ballsFree,ballsDestroyed);

		if(structBalls.ballsDiagonalUpLeft.size()>0)
			destroyVectorOfBalls(structBalls.ballsDiagonalUpLeft,ballsDestroyed);
			
		if(structBalls.ballsDiagonalUpRight.size()>0)
			destroyVectorOfBalls(structBalls.ballsDiagonalUpRight,ballsDestroyed);

		if(structBalls.ballsHorizontal.size()>0)
			destroyVectorOfBalls(structBalls.ballsHorizontal,ballsDestroyed);

		if(structBalls.ballsVertical.size()>0)
			destroyVectorOfBalls(structBalls.ballsVertical,ballsDestroyed);
		
		// Order follows the passes: free, diagonal up-left, diagonal up-right, horizontal,
		// vertical. The returned balls are already back in the pool.
		return(ballsDestroyed);
	}
		
	
	public void moveBall(J2DM_Ball ball,int gridy, int gridx)
	{
		// Empties the old cell, then overwrites the target without checking it; screen coordinates
		// are not refreshed here.
		_matrix[ball.getGridy()][ball.getGridx()]=_slotEmpty;
		ball.setGridy(gridy);
		ball.setGridx(gridx);
		_matrix[ball.getGridy()][ball.getGridx()]=ball;
	}
	
	
	public boolean checkIfThereIsAnyIdleBallInRow(int row)
	{
		// Checks inner columns only.
		for(int j=1; j<_maxx-1; j++)
			{
				if(_matrix[row][j] instanceof J2DM_Ball)
				{
					if(((J2DM_Ball)_matrix[row][j]).getDirection()== -1)
					{
						return(true);
					}
				}			
			}
		
		return(false);
	}


	public void addBallFromCoordenates(int gridY,int gridX)
	{
		// Returns silently for out-of-range coordinates or any cell that is not the empty slot, so
		// border, brick and occupied cells are never filled.
		if(gridX<0||gridY<0||gridX>=_maxx||gridY>=_maxy)
		{
			return;
		}
			else
			{
				if((_matrix[gridY][gridX] instanceof J2DM_MatrixDataEmpty)==false)
					return;
			}

		J2DM_Ball ball = getFreeBall();
			ball.setGridx(gridX);
			ball.setGridy(gridY);
			ball.refreshCoordinatesFromGridXY();
			ball.reset();
			ball.changeColor();		
			addBallToMatrix(ball,gridY, gridX);
	}
	
	
	
	
	public void addRowFromLastLine(int matchLimit)
	{
		addRowFromLastLine(matchLimit,null);
	}
		
	
	public void addRowFromLastLine(int matchLimit,J2DM_Ball[] vectorOfBalls)
	{
		// For each inner column a pooled ball enters at row _maxy-2, the row just above the bottom
		// border.
		for(int j=1; j<_maxx-1; j++)
		{			
			J2DM_Ball ball = getFreeBall();
				ball.setGridx(j);
				ball.setGridy(_maxy-2);
				ball.refreshCoordinatesFromGridXY();
				ball.reset();
	
				// vectorOfBalls[j-1] supplies the color for column j, matching the layout from
				// getRowOfNewBalls; columns past its length, or all columns when it is null, keep
				// the ball's current color.
				if((vectorOfBalls!=null)&&(j-1)<vectorOfBalls.length	)
				{
					ball.setColor(vectorOfBalls[j-1].getColor());
				}
				
				// Registered directly instead of through addBallToMatrix because setBallAndShiftUp
				// writes the grid cell itself after pushing the column up.
				_ballsInMatrix.addElement(ball);		
				_ballsContainer.addChild(ball);
				
				addOneBallAndShiftUp(ball,_maxy-2,j);
		}

	}
		
		
	public void addOneBallAndShiftUp(J2DM_Ball ball,int gridy, int gridx)
	{	
		setBallAndShiftUp(ball,gridy,gridx,true);
	}


	/**
	 * Recursive push. If the target holds a ball, that ball is first pushed into the cell above,
	 * so the whole stack rises one row, topmost first. Example: balls A at row 10 and B at row 9,
	 * new ball at 10: B goes to 8, A to 9, the new ball to 10. A brick passes the incoming ball to
	 * the cell above and stays in place. A full column pushes its top ball into row 0, over the
	 * blocked border slot.
	 */
	private void setBallAndShiftUp(J2DM_Ball ball, int gridy, int gridx, boolean isFirstBall)
	{	
		if(_matrix[gridy][gridx] instanceof J2DM_Ball)
		{
			J2DM_Ball currentBall = (J2DM_Ball)_matrix[gridy][gridx];		
			setBallAndShiftUp(currentBall,gridy-1,gridx,false);
		}
		else
			if(_matrix[gridy][gridx] instanceof J2DM_MatrixDataBrick)
			{
				setBallAndShiftUp(ball,gridy-1,gridx,isFirstBall);
			}		
		
		// After a brick hand-off the cell is still a brick, so the ball is not written here a
		// second time.
		if((_matrix[gridy][gridx] instanceof J2DM_MatrixDataBrick)==false)
		{
			ball.setGridx(gridx);
			ball.setGridy(gridy);
			_matrix[gridy][gridx] = ball;
			ball.animateShiftUp();
		}
	}
		
	
	
	public void createLevel(int level)
	{
		
	}
	
	
	public int getEmptyMiddleColumn(J2DM_AbstractMatrixData[][] matrix)
	{
		// Returns the first fully empty inner column that lies to the right of at least one column
		// holding a ball. Example: balls in columns 1 to 3 and column 4 empty gives 4; empty
		// columns before the first filled one are skipped. Returns -1 if there is none.
		boolean readFirstFillColumn = false;
		boolean flagEmptyColumn = false;
		
		for(int i=1; i<_maxx-1; i++)
		{		
			flagEmptyColumn= true;

			for(int j=1; j<_maxy-1; j++)
			{
				if((_matrix[j][i] instanceof J2DM_Ball))
				{
					flagEmptyColumn = false;
				}
			}					

			if(flagEmptyColumn == false)
			{
				readFirstFillColumn = true;
			}
			else
				if(readFirstFillColumn == true)
				{
					return(i);
				}
		}
		
		return(-1);
	}
	
	
	public void shiftBallsRight(J2DM_AbstractMatrixData[][] matrix,int gridx, int cantSteptsShifting)
	{
			// Walks from gridx toward the left edge, moving a ball from column i-1 into i when i
			// is empty. Each move frees the cell the next step fills, so a row with balls in 1 to
			// 3 and a gap at 4 ends with balls in 2 to 4.
			for(int i=gridx; i>0; i--)
			{
				for(int j=1; j<_maxy-1; j++)
				{ 
					if((_matrix[j][i-1] instanceof J2DM_Ball)&&(_matrix[j][i] instanceof J2DM_MatrixDataEmpty))
					{
						((J2DM_Ball)_matrix[j][i-1]).shiftRight(cantSteptsShifting);
						((J2DM_Ball)_matrix[j][i-1]).setGridx(i);
						_matrix[j][i] = _matrix[j][i-1]; 
						_matrix[j][i-1] = _slotEmpty;
					}
				}
			}
	}	
	
	
	public void shiftBallsLeft(J2DM_AbstractMatrixData[][] matrix,int gridx, int cantSteptsShifting)
	{
			// Mirror of shiftBallsRight: walks from gridx toward the right edge and pulls balls
			// from column i+1 into an empty column i. The right border column is blocked, so the
			// read at i+1 never finds a ball there.
			for(int i=gridx; i<_maxx-1; i++)
			{
				for(int j=1; j<_maxy-1; j++)
				{
					if((_matrix[j][i+1] instanceof J2DM_Ball)&&(_matrix[j][i] instanceof J2DM_MatrixDataEmpty))
					{
						((J2DM_Ball)_matrix[j][i+1]).shiftLeft(cantSteptsShifting);
						((J2DM_Ball)_matrix[j][i+1]).setGridx(i);
						_matrix[j][i] = _matrix[j][i+1]; 
						_matrix[j][i+1] = _slotEmpty;
					}
				}
			}		
	}
	
	
	public void addNewBallsFromTopOnGridXFromVectorOfBalls(J2DM_AbstractMatrixData[][] matrix,Vector vectorBalls,int initY,int finalY)
	{
		int cant = vectorBalls.size();		
		// Columns are copied first because the vector can hold balls already returned to the pool,
		// as destroyBalls's result does; getFreeBall can hand one of them back and overwrite its
		// gridx before its column is read. Duplicate columns give one new ball per entry.
		int[] vectorGridx = new int[cant];

		for(int i=0; i<cant; i++)
		{		
			J2DM_Ball ball = (J2DM_Ball)vectorBalls.elementAt(i);
			vectorGridx[i] = ball.getGridx();
		}

		for(int j=0; j<cant; j++)
		{		
			addNewBallFromTopOnGridX(matrix,vectorGridx[j],initY,finalY);
		}		
	}
	

	public J2DM_Ball addNewBallFromTopOnGridX(J2DM_AbstractMatrixData[][] matrix,int xBall,int initY,int finalY)
	{
		if(xBall<0||initY<0||xBall>=_maxx||finalY>=_maxy)
		{
			return null;
		}

		// Scans upward from finalY and fills the lowest empty cell in the range. Example: initY=1,
		// finalY=10, balls in rows 6 to 10: row 5 gets the ball. Returns null when no cell in the
		// range is empty.
		for(int i=finalY; i>=initY; i--)
		{
			if(_matrix[i][xBall] instanceof J2DM_MatrixDataEmpty)
			{
				return( createNewBall(i,xBall));
			}		
		}
		
		return(null);	
	}		
	
	
	public J2DM_Ball createNewBall(int y, int x)
	{
		J2DM_Ball actualBall = getFreeBall();
			// Returns null, placing nothing, when the pool is exhausted.
			if(actualBall != null)
			{		
				actualBall.setGridx(x);
				actualBall.setGridy(y);
				actualBall.refreshCoordinatesFromGridXY();
				actualBall.changeColor();
				addBallToMatrix(actualBall, y, x);
				return(actualBall);
			}
			else
				return(null);		
	}
	
	
	// ---------- CONTROL BALLS ---
	
	
	public J2DM_Ball[] getRowOfNewBalls(J2DM_Ball tempBall,int y)
	{
		// These are fresh duplicates of the template, not pool balls, and are not put on the grid,
		// the ball list or the container. Index i-1 holds column i, the layout addRowFromLastLine
		// reads for colors.
		J2DM_Ball[] balls = new J2DM_Ball[_maxx-2];
		
		for(int i=1; i<_maxx-1; i++)
		{
			J2DM_Ball newMovingBall = tempBall.duplicate();
			newMovingBall.setGridx(i);
			newMovingBall.setGridy(y);
			newMovingBall.refreshCoordinatesFromGridXY();
			newMovingBall.changeColor();	
			newMovingBall.suscribeUpdate();			
			balls[i-1] = newMovingBall;
		}
		
		return(balls);
	}
	
	
	public void getMatchBallsFree(J2DM_AbstractMatrixData[][] matrix,int y, int x, int color, Vector ballsVector)
	{
		// Depth-first flood over the four orthogonal neighbors. It stops at a non-ball cell, a
		// moving or already visited ball, a ball without a color type, or a different color.
		// Blocked border cells end the recursion before it leaves the array, as long as the start
		// is inside the grid.
		if((matrix[y][x] instanceof J2DM_Ball)==false)
			return;		
		
		J2DM_Ball ball = (J2DM_Ball)matrix[y][x];
		
		if(ball.getDirection()!=-1)
			return;
		
		if(ball.checkFlag==true)
			return;
		
		if((ball._typeBall instanceof J2DM_TypeColorBall)==false)
			return;
		
		int colorSel = ((J2DM_TypeColorBall)ball._typeBall)._color;

		if(colorSel != color)
			return;
		
		ball.checkFlag = true;
		
		getMatchBallsFree(matrix,y+0,x+1,color,ballsVector);
		getMatchBallsFree(matrix,y+0,x-1,color,ballsVector);
		getMatchBallsFree(matrix,y-1,x+0,color,ballsVector);
		getMatchBallsFree(matrix,y+1,x+0,color,ballsVector);

		// Added after its neighbors, so the starting ball comes last in the vector.
		ballsVector.addElement(ball);
	}
	

	/**
	 * Same rules as getMatchBallsFree but along the line through up-right and down-left only, so
	 * it finds one contiguous diagonal run containing the start.
	 */
	public void getMatchBallsDiagonalUpRight(J2DM_AbstractMatrixData[][] matrix, int y, int x, int color, Vector ballsVector)
	{
		if((matrix[y][x] instanceof J2DM_Ball)==false)
			return;		
		
		J2DM_Ball ball = (J2DM_Ball)matrix[y][x];
			
		if(ball.getDirection()!=-1)
			return;
			
		if(ball.checkFlag==true)
			return;
			
		if((ball._typeBall instanceof J2DM_TypeColorBall)==false)
			return;
							
		int colorSel = ((J2DM_TypeColorBall)ball._typeBall)._color;
			
		if(colorSel != color)
		{
			return;
		}
		
		ball.checkFlag = true;
			
		getMatchBallsDiagonalUpRight(matrix,y-1,x+1,color,ballsVector);
		getMatchBallsDiagonalUpRight(matrix,y+1,x-1,color,ballsVector);
			
		ballsVector.addElement(ball);
	}


	/**
	 * Line through up-left and down-right; flags are shared with the other searches, so callers
	 * reset them between searches as getMatchBallsDiagonalAndFree does.
	 */
	public void getMatchBallsDiagonalUpLeft(J2DM_AbstractMatrixData[][] matrix, int y, int x, int color, Vector ballsVector)
	{
		if((matrix[y][x] instanceof J2DM_Ball)==false)
			return;	
		
		J2DM_Ball ball = (J2DM_Ball)matrix[y][x];
		
		if(ball.getDirection()!=-1)
			return;
		
		if(ball.checkFlag==true)
			return;
		
		if((ball._typeBall instanceof J2DM_TypeColorBall)==false)
			return;		
						
		int colorSel = ((J2DM_TypeColorBall)ball._typeBall)._color;
		
		if(colorSel != color)
			return;
		
		ball.checkFlag = true;
		
		getMatchBallsDiagonalUpLeft(matrix,y-1,x-1,color,ballsVector);
		getMatchBallsDiagonalUpLeft(matrix,y+1,x+1,color,ballsVector);
		
		ballsVector.addElement(ball);
	}
	
	
	/**
	 * Contiguous same-color run along the row through the start.
	 */
	public void getMatchBallsHorizontal(J2DM_AbstractMatrixData[][] matrix, int y, int x, int color, Vector ballsVector)
	{
		if((matrix[y][x] instanceof J2DM_Ball)==false)
			return;		
		
		J2DM_Ball ball = (J2DM_Ball)matrix[y][x];
	
		if(ball.getDirection()!=-1)
			return;
	
		if(ball.checkFlag==true)
			return;
	
		if((ball._typeBall instanceof J2DM_TypeColorBall)==false)
			return;
		
		
		int colorSel = ((J2DM_TypeColorBall)ball._typeBall)._color;
	
		if(colorSel != color)
			return;
		
		ball.checkFlag = true;
		
		getMatchBallsHorizontal(matrix,y,x-1,color,ballsVector);
		getMatchBallsHorizontal(matrix,y,x+1,color,ballsVector);
		
		ballsVector.addElement(ball);
	}
	

	/**
	 * Contiguous same-color run along the column through the start.
	 */
	public void getMatchBallsVertical(J2DM_AbstractMatrixData[][] matrix, int y, int x, int color, Vector ballsVector)
	{
		if((matrix[y][x] instanceof J2DM_Ball)==false)
			return;		
		
		J2DM_Ball ball = (J2DM_Ball)matrix[y][x];
		
		if(ball.getDirection()!=-1)
			return;
		
		if(ball.checkFlag==true)
			return;
		
		if((ball._typeBall instanceof J2DM_TypeColorBall)==false)
			return;
		
		int colorSel = ((J2DM_TypeColorBall)ball._typeBall)._color;
		
		if(colorSel != color)
		{
			return;
		}
		
		ball.checkFlag = true;
		
		getMatchBallsVertical(matrix,y+1,x,color,ballsVector);
		getMatchBallsVertical(matrix,y-1,x,color,ballsVector);
		
		ballsVector.addElement(ball);
	}

	
	public J2DM_StructControlBalls getMatchBallsVerticalAndHorizontal(J2DM_AbstractMatrixData[][] matrix,int y,int x, int color)
	{
		J2DM_StructControlBalls	structBalls = new J2DM_StructControlBalls();
				
			cleanAllCheckFlags();
			getMatchBallsHorizontal(matrix,y, x, color,structBalls.ballsHorizontal);
			// Flags are reset between the two runs so the starting ball lands in both vectors.
			// Example: an L shape of 3 across and 3 down yields two groups of 3 sharing the corner
			// ball.
			cleanAllCheckFlags();
			getMatchBallsVertical(matrix, y, x, color, structBalls.ballsVertical);
		
		return(structBalls);
	}
	
	
	public J2DM_StructControlBalls getMatchBallsFreeMode(J2DM_AbstractMatrixData[][] matrix,int y,int x, int color)
	{
		J2DM_StructControlBalls	structBalls = new J2DM_StructControlBalls();
		// Only the free group is filled; the other vectors stay empty.
		cleanAllCheckFlags();
		getMatchBallsFree(matrix,y,x,color,structBalls.ballsFree);
		
		return(structBalls);
	}
	
	
	public J2DM_StructControlBalls getMatchBallsDiagonalAndFree(J2DM_AbstractMatrixData[][] matrix,int y,int x, int color)
	{
		J2DM_StructControlBalls	structBalls = new J2DM_StructControlBalls();
		
		cleanAllCheckFlags();
		getMatchBallsDiagonalUpLeft(matrix, y, x, color , structBalls.ballsDiagonalUpLeft);
		
		cleanAllCheckFlags();
		getMatchBallsDiagonalUpRight(matrix, y, x, color , structBalls.ballsDiagonalUpRight); 
		
		cleanAllCheckFlags();
		getMatchBallsFree(matrix,y,x,color,structBalls.ballsFree);
		
		return(structBalls);
	}
	
	
	
	/**
	 * Empties each group under its threshold. Example with _cantMatch=3: a free group of 2 is
	 * cleared while a group of 3 is kept; diagonals need _cantMatchDiagonal.
	 */
	public void cleanStructBalls(int typeControlNewBalls, J2DM_StructControlBalls structBalls)
	{
		if(structBalls.ballsFree.size()	< _cantMatch)
		{
			structBalls.ballsFree.removeAllElements();
		}

		if(structBalls.ballsDiagonalUpLeft.size() < _cantMatchDiagonal)
		{
			structBalls.ballsDiagonalUpLeft.removeAllElements();
		}

		if(structBalls.ballsDiagonalUpRight.size() < _cantMatchDiagonal)
		{
			structBalls.ballsDiagonalUpRight.removeAllElements();
		}

		if(structBalls.ballsHorizontal.size() < _cantMatch)
		{
			structBalls.ballsHorizontal.removeAllElements();
		}

		if(structBalls.ballsVertical.size() < _cantMatch)
		{
			structBalls.ballsVertical.removeAllElements();
		}					
	}
	
	
	public J2DM_StructControlBalls getAllBallsWithSameColor(int color)
	{
		J2DM_StructControlBalls	structBalls = new J2DM_StructControlBalls();
		
		// Collects every color-typed ball of that color in the inner area in row order, whether
		// moving or not and whether connected or not.
		for(int i=1; i<_maxy-1; i++)
		{					
			for(int j=1; j<_maxx-1; j++)
			{				
				if((_matrix[i][j] instanceof J2DM_Ball) && 
					(((J2DM_Ball)_matrix[i][j]).getTypeBall() instanceof J2DM_TypeColorBall) && 
					(((J2DM_TypeColorBall)((J2DM_Ball)_matrix[i][j]).getTypeBall())._color==color))
				{
					structBalls.ballsFree.addElement(_matrix[i][j]);
				}
			}
		}
		
		return(structBalls);
	}	
	

	public J2DM_StructControlBalls getAllTouchingBalls(int y,int x)
	{
		J2DM_StructControlBalls	structBalls = new J2DM_StructControlBalls();

		// The cell itself and its eight neighbors, in the order center, up, down, left, right,
		// then the diagonals, idle balls only. The position must be inside the playable area or
		// the neighbor reads leave the array.
		if((_matrix[y][x] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y][x]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y][x]);
		}

		if((_matrix[y-1][x] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y-1][x]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y-1][x]);
		}

		if((_matrix[y+1][x] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y+1][x]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y+1][x]);
		}

		if((_matrix[y][x-1] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y][x-1]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y][x-1]);
		}

		if((_matrix[y][x+1] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y][x+1]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y][x+1]);
		}	

		if((_matrix[y-1][x-1] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y-1][x-1]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y-1][x-1]);
		}
		
		if((_matrix[y-1][x+1] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y-1][x+1]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y-1][x+1]);
		}
		
		if((_matrix[y+1][x+1] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y+1][x+1]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y+1][x+1]);
		}
		
		if((_matrix[y+1][x-1] instanceof J2DM_Ball) && (((J2DM_Ball)_matrix[y+1][x-1]).getDirection()==-1))
		{
			structBalls.ballsFree.addElement(_matrix[y+1][x-1]);
		}

		return(structBalls);
	}	
	
	
	public J2DM_StructControlBalls getAllDownBalls(int y,int x)
	{
		J2DM_StructControlBalls	structBalls	= new J2DM_StructControlBalls();
		int i = y;
		
		while(y<_maxy-1)
		{
			// Collects the unbroken run of balls from (y,x) downward and returns at the first
			// non-ball cell; the blocked bottom border always provides that stop when the start is
			// inside the grid.
			if(_matrix[i][x] instanceof J2DM_Ball)
			{
				structBalls.ballsFree.addElement(_matrix[i][x]);
			}
			else
				{
					return(structBalls);
				}

			i++;
		}
		
		return(structBalls);
	}
	
	
	public J2DM_StructControlBalls getSideBalls(int y,int x)
	{
		J2DM_StructControlBalls	structBalls	= new J2DM_StructControlBalls();
					
		// Every ball in inner columns of row y, in column order, whether moving or not.
		for(int i=1; i<_maxx-1; i++)
		{
			if(_matrix[y][i] instanceof J2DM_Ball)
			{
				structBalls.ballsFree.addElement(_matrix[y][i]);
			}
		}

		return(structBalls);
	}	
}
