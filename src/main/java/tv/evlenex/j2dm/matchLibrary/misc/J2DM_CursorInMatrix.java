/*
 * Sprite cursor that walks over a grid of matrix cells, one cell per key press, or jumps to the
 * cell under a plot position. init must run first: it stores the matrix (indexed row, then
 * column), the cell size, the pixel offset and the movement limits, and then places the sprite.
 * Each move checks the limits and refuses cells of type J2DM_MatrixDataBloqued. It then updates
 * the grid index and recomputes the sprite's x and y from that index.
 */
package tv.evlenex.j2dm.matchLibrary.misc;

import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_SpriteAnimation;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_MatrixDataBloqued;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class J2DM_CursorInMatrix extends J2DM_Sprite
{
	/**
	 * Held by reference, so cells changed elsewhere, such as ones that become blocked, affect
	 * later moves.
	 */
	protected J2DM_AbstractMatrixData[][] _matrix;
	protected int _gridx;
	protected int _gridy;
	protected int _widthGrid;
	protected int _heightGrid;
	protected int _offsetx;
	protected int _offsety;
    /**
     * Inclusive index bounds for the cursor; init sets them to the whole matrix, and the setters
     * can narrow them to a sub-region.
     */
    protected int _limitXInit;
    protected int _limitXFinal;
    protected int _limitYInit;
    protected int _limitYFinal;
    /**
     * Candidate indices of the last attempted move, kept even when the move is refused.
     */
    protected int _newGridx;
    protected int _newGridy;
    
	public J2DM_CursorInMatrix(String name, J2DM_SpriteAnimation currentAnimation)
	{
		super(name, currentAnimation);
	}

	public J2DM_CursorInMatrix(J2DM_SpriteAnimation currentAnimation)
	{
		super(currentAnimation);
	}

	public J2DM_CursorInMatrix(J2DM_Image image, int anchorX, int anchorY)
	{
		super(image, anchorX, anchorY);
	}

	public J2DM_CursorInMatrix(J2DM_Image image, int anchorX, int anchorY, String name)
	{
		super(image, anchorX, anchorY, name);
	}

	public J2DM_CursorInMatrix(J2DM_Image image, J2DM_Point point)
	{
		super(image, point);
	}

	public J2DM_CursorInMatrix(J2DM_Image image, J2DM_Point point, String name)
	{
		super(image, point, name);
	}
	
	public J2DM_CursorInMatrix(J2DM_Image image)
	{
		super(image);
	}

	public void init(J2DM_AbstractMatrixData[][] matrix, int gridx, int gridy, int widthGrid, int heightGrid, int offsetx, int offsety)
	{
		_matrix = matrix;
		_gridx = gridx;
		_gridy = gridy;
		_widthGrid = widthGrid;
		_heightGrid = heightGrid;
		_offsetx = offsetx;
		_offsety = offsety;
        
        if (matrix != null)
        {
            // Example: a matrix of 8 rows of 6 cells gives x limits 0–5 and y limits 0–7; with a
            // null matrix the limits keep their earlier values.
            _limitXInit = 0;
            _limitXFinal = matrix[0].length - 1;
            _limitYInit = 0;
            _limitYFinal = matrix.length -1;
        }

        refreshCoordinatesFromGridXY();
	}

	public boolean keyPressedUp()
	{
        _newGridy = _gridy - 1;
        
        if (_newGridy<_limitYInit || _newGridy<0)
            return false;
            
		// The target is read as [row][column]; only a blocked cell stops the move, and any other
		// cell type is entered.
		if(!(_matrix[_newGridy][_gridx] instanceof J2DM_MatrixDataBloqued))
		{
            setGridy(_newGridy);
			refreshCoordinatesFromGridXY();
			return true;
		}
		return false;
	}

	public boolean keyPressedDown()
	{
        _newGridy = _gridy + 1;
            
        if(_newGridy>_limitYFinal)
            return false;   
        
		if(!(_matrix[_newGridy][_gridx] instanceof J2DM_MatrixDataBloqued))
		{
            setGridy(_newGridy);
			refreshCoordinatesFromGridXY();
			return true;
		}
		return false;
	}

	public boolean keyPressedRight()
	{
        _newGridx = _gridx + 1;
            
        if(_newGridx>_limitXFinal)
            return false;

		if(!(_matrix[_gridy][_newGridx] instanceof J2DM_MatrixDataBloqued))
		{
            setGridx(_newGridx);
			refreshCoordinatesFromGridXY();
			return true;
		}
		return false;
	}

	public boolean keyPressedLeft()
	{
        _newGridx = _gridx - 1;
            
        if(_newGridx<_limitXInit)
            return false;

		if(!(_matrix[_gridy][_newGridx] instanceof J2DM_MatrixDataBloqued))
		{
            setGridx(_newGridx);
			refreshCoordinatesFromGridXY();
			return true;
		}
		return false;
	}

	/**
	 * Example: widthGrid 32, offsetx 10 and gridx 3 put the sprite at x = 106.
	 */
	public void refreshCoordinatesFromGridXY()
	{
		setX((_widthGrid * _gridx) + _offsetx);
		setY((_heightGrid * _gridy) + _offsety);
	}
    
	public boolean setGridXYFromPlotXY(int x, int y)
	{
        // This is the inverse of refreshCoordinatesFromGridXY using integer division: with
        // widthGrid 32 and offsetx 10, x = 106 through 137 all map to column 3. A zero cell size
        // throws ArithmeticException here.
        int tempGridx = (x-_offsetx) / _widthGrid;
        int tempGridy = (y-_offsety) / _heightGrid;
		// The bounds are tested before the matrix is indexed, so an out-of-range plot position
		// returns false without reading the array.
		if( tempGridx < _limitXInit || tempGridy < _limitYInit || tempGridy > _limitYFinal || tempGridx > _limitXFinal || _matrix[tempGridy][tempGridx] instanceof J2DM_MatrixDataBloqued)
		{
			return false;
		}
        setGridx(tempGridx);
        setGridy(tempGridy);
		refreshCoordinatesFromGridXY();
		return true;
	}

	public int getLimitYFinal()
	{
		return _limitYFinal;
	}

	public void setLimitYFinal(int value)
	{
		_limitYFinal = value;
	}

	public int getLimitXFinal()
	{
		return _limitXFinal;
	}

	public void setLimitXFinal(int value)
	{
		_limitXFinal = value;
	}

	public int getLimitYInit()
	{
		return _limitYInit;
	}

	public void setLimitYInit(int value)
	{
		_limitYInit = value;
	}

	public int getLimitXInit()
	{
		return _limitXInit;
	}

	public void setLimitXInit(int value)
	{
		_limitXInit = value;
	}

	public int getOffsetx()
	{
		return _offsetx;
	}

	public void setOffsetx(int value)
	{
		_offsetx = value;
	}
	
	public int getHeightGrid()
	{
		return _heightGrid;
	}

	public void setHeightGrid(int value)
	{
		_heightGrid = value;
	}

	public int getWidthGrid()
	{
		return _widthGrid;
	}

	public void setWidthGrid(int value)
	{
		_widthGrid = value;
	}

	public int getGridy()
	{
		return _gridy;
	}

	/**
	 * Setting a grid index does not move the sprite; call refreshCoordinatesFromGridXY afterwards,
	 * as the key and plot handlers do.
	 */
	public void setGridy(int value)
	{
		_gridy = value;
	}

	public int getGridx()
	{
		return _gridx;
	}

	public void setGridx(int value)
	{
		_gridx = value;
	}
}
