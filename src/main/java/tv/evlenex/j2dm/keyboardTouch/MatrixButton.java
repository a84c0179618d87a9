/*
 * Draws a grid of character keys as one tiled layer and works out which key a touch point falls
 * on. The constructor fills every cell with tile 1. isSelected turns a point into a row-major cell
 * number, and press swaps that cell to tile 2 and turns on a floating preview. release puts tile 1
 * back, runs the subclass's execute and then clears the selection. paint draws tiles, then
 * characters, then the preview, so the preview lies on top.
 */
package tv.evlenex.j2dm.keyboardTouch;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public abstract class MatrixButton extends Button {
	
	private int fontColor=0x00000000;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private Sprite keyPreview;
	private int previewFontColor = 0x00000000;
	/**
	 * Key characters indexed [row][column]; a zero char is a blank key that draws nothing and
	 * cannot be pressed.
	 */
	private char[][] currentKeys;
	private int keyWidth;
	private int keyHeight;
	private int selectedCell;
	private boolean selected;	
	private boolean paintPreview;
	int yOffsetPixelsPreview =4;
	
	
	/**
	 * Grid size comes from the array: columns from the first row's length and rows from the number
	 * of rows, so every row is expected to be as long as the first.
	 */
	public MatrixButton(char[][] currentKeys, int keyWidth, int keyHeight, Image img, Sprite keyPreview) {	
		super();
		this.currentKeys = currentKeys;
		this.keyWidth = keyWidth;
		this.keyHeight = keyHeight;
		this.keyPreview = keyPreview;
		
		keyPreview.setFrame(2);
		
		layer = new TiledLayer(currentKeys[0].length, currentKeys.length, img, keyWidth, keyHeight);	
		
		for (int column = 0; column<((TiledLayer)layer).getColumns(); column++) {
			for (int row = 0; row<((TiledLayer)layer).getRows(); row++){			 	
				 	((TiledLayer)layer).setCell(column, row, 1);		
			}
		}
		
	}
	
	public boolean isSelected(int posX, int posY) {
		selected = false;

		// A 1x1 sprite tests against the layer with bounding-box rather than pixel collision;
		// every cell holds a non-empty tile, so any point inside the grid counts as a hit.
		Sprite singlePoint = new Sprite(Image.createImage(1, 1));
		singlePoint.setPosition(posX, posY);
		
		selected = singlePoint.collidesWith((TiledLayer)layer, false);
		
		if (selected) {			
			detectSelectedCell(posX, posY);
		}
		
		return selected;
	}
	
	
	private void detectSelectedCell(int posX, int posY) {
		if (selected) {
			
			// Adding one key width and then taking one away gives the plain column for points
			// inside the grid: with getX() 10, keyWidth 20 and posX 45, (45+20-10)/20 is 2, minus
			// 1 gives column 1.
			int column = (posX + keyWidth - getX())/keyWidth;      
			column--;
			
			int row = (posY + keyHeight - getY())/keyHeight;     
			row--;
			
			selectedCell = getCellNumber(column, row);
		}
	}
	
	public void press() {
			int xy[] = getCoordinates(selectedCell);    						
			// Blank keys get no pressed tile and no preview.
			if (currentKeys[xy[1]][xy[0]] != 0) {
				((TiledLayer)layer).setCell(xy[0], xy[1], 2);
				paintPreview = true;
			}			
	}
	
	public void release() {	
		// execute runs before selectedCell is cleared, so a subclass can still read
		// getSelectedChar inside it.
		unSelect();				
		execute();
		selectedCell= -1;
		selected = false;   		
	}
	
	public abstract void execute();
	
	public int hashCode() {
		return selectedCell;
	}
	
	public void unSelect() {
			paintPreview=false;
			int xy[] = getCoordinates(selectedCell);
			((TiledLayer)layer).setCell(xy[0], xy[1], 1);
	}
	
	public void unSelect(int cellNumber) {
		paintPreview = false;
		int[] xy = getCoordinates(cellNumber);
		((TiledLayer)layer).setCell(xy[0], xy[1], 1);
}
	
	public char[][] getCurrentKeys() {
		return currentKeys;
	}
	
	public void setCurrentKeys(char[][] currentKeys) {	
		this.currentKeys = currentKeys;
	}
	
	/**
	 * With 10 columns, column 3 of row 2 is cell 23, and getCoordinates turns 23 back into {3, 2}.
	 */
	public int getCellNumber(int x, int y) {
	
		return y * ((TiledLayer)layer).getColumns() + x;
	}
	
	public int[] getCoordinates(int cellNumber) {
		int numColumnas = ((TiledLayer)layer).getColumns();		
				
		
		int y = cellNumber/numColumnas;
		
		int x = cellNumber-(numColumnas*y);
	
		return new int[] {x,y};
	}
	
	public void paint(Graphics g) {	
		
		layer.paint(g);	
		
		drawCharacters(g);
		
		if (paintPreview) {	
			paintPreview(g);
		}
		
	}
	
	
	
	private void drawCharacters(Graphics g) {
		g.setFont(font);		
		g.setColor(fontColor);
		int x = ((TiledLayer)layer).getX() + keyWidth/2;		
		int y = ((TiledLayer)layer).getY() + keyHeight/2;		
		
		for (int i=0; i<currentKeys.length; i++) {
			for (int j=0; j<currentKeys[i].length; j++) {				
				if (currentKeys[i][j]!=0) {			
					g.drawChar(currentKeys[i][j], x, y+font.getHeight()/2, Graphics.HCENTER | Graphics.BASELINE);
				}	
				x+=keyWidth;
			}
			x = ((TiledLayer)layer).getX() + keyWidth/2;
			y+=keyHeight;
			
			
		} 
		
	}
	
	private void paintPreview(Graphics g) {			
		int xy[] = getCoordinates(selectedCell);
		

		// The preview takes the pressed key's column and the row above it, raised by
		// yOffsetPixelsPreview; for the top row it is drawn above the grid.
		int x = layer.getX() + xy[0] * keyWidth;
		int y = layer.getY() + (xy[1]-1) * keyHeight - yOffsetPixelsPreview;
		keyPreview.setPosition(x, y);
		keyPreview.paint(g);	
		
		g.setFont(font);
		g.setColor(previewFontColor);
		g.drawChar(currentKeys[xy[1]][xy[0]], x + keyWidth/2, y + keyHeight/2 + font.getHeight()/2, Graphics.HCENTER | Graphics.BASELINE);		
	}
	
	public char getSelectedChar() {		
		int xy[] = getCoordinates(selectedCell);    						
		return currentKeys[xy[1]][xy[0]];
	}
	
	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}
	
	public void setFont(Font font) {
		this.font = font;
	}
	
	public void setPreviewFontColor(int previewFontColor) {
		this.previewFontColor = previewFontColor;
	}
	
}
