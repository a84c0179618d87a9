/*
 * Holds editable text and draws it as a word-wrapped, scrolling box with a caret. Edits change
 * only the buffer and cursorPosition, and all layout happens in paint, whose steps must run in
 * order. It clears the box, rewraps the text by inserting "\r" markers as soft line breaks, finds
 * the cursor's line and pixel x from those markers, and scrolls the window to that line. It then
 * draws the lines while rebuilding the buffer without the markers, so between paints
 * cursorPosition counts only real characters.
 */
package tv.evlenex.j2dm.keyboardTouch;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextFieldArea {

	private int width;
	private int height;	
	/**
	 * Insertion index into text, from 0 to text.length().
	 */
	private int cursorPosition;
	private int cursorPositionX;	
	/**
	 * 1-based, like firstLineToDisplay and lastLineToDisplay, which span maxLines lines.
	 */
	private int cursorLine;
	private StringBuffer text;
	private int maxLines;
	private Font textFieldFont = Font.getDefaultFont();
	private int textFieldBkgColor = 0x00EEEEEE;
	private int textFieldBorderColor = 0x00000000;
	private int cursorColor = 0x00FF0000;
	private int textFieldFontColor = 0x00000000;	
	/**
	 * Pixels already used on the line reorganizeTextField is building; reset at each paint and
	 * each line break.
	 */
	private int horizontalPixelCounter;
	private int lineNumbers;
	private String CARRIAGE_RETURN = "\r";
	private int topLeftX;
	private int topLeftY;
	private int firstLineToDisplay;
	private int lastLineToDisplay;
	private boolean cursorVisible;
	/**
	 * -1 means no limit, a positive value caps the text length, and 0 lets nothing be inserted.
	 */
	private int maxSize;
	
		
	public TextFieldArea(int width, int height) {
		
		super();
		
		maxSize = -1;
		this.width = width;
		this.height = height;
		
		init();
	}
	
	
	private void init() {		
	
		cursorVisible = true;
		
		text = new StringBuffer();
		
		// A height of 60 with a 15-pixel font gives 4 whole lines.
		maxLines = height/textFieldFont.getHeight();
				
		initCursor();
		
	}
	
	private void initCursor() {
		cursorPosition=0;
		cursorPositionX = 0;
		cursorLine = 1;
		
		firstLineToDisplay=1;
		lastLineToDisplay = firstLineToDisplay+maxLines-1;	
	}
		
	
	public void deleteLastCharBeforeCursor() {		
		
		if (cursorPosition>0) {
			text.deleteCharAt(cursorPosition-1);						
			cursorPosition--;			
		}		
	}
	
	
	public void insertCharacterInCursorPosition(char aChar) {
		
		if (((maxSize > 0) && (text.length() < maxSize)) || (maxSize < 0)) {		
			if (aChar != (char)0) {
				text.insert(cursorPosition, aChar);
				cursorPosition++;
			}
		}
		
	}
	
	
	public void insertAscii(int asciiCode) {
		if (asciiCode > 0) {
			// Code 8 acts as backspace, and code 13 becomes a newline, which the wrapper treats as
			// a hard line break.
			if (asciiCode == 8) {
				deleteLastCharBeforeCursor();
			} else {
				insertCharacterInCursorPosition(asciiCode == 13 ? '\n' : (char) asciiCode);
			}
		}
	}
	
	public void moveCursorLeft() {		
		cursorPosition = Math.max(0, cursorPosition-1);
	}
	
	public void moveCursorRight() {		
		cursorPosition = Math.min(cursorPosition+1, text.length());				
	}
	
	
	public String getText() {
		return text.toString();
	}	
	

	
	public void setText(String newText) {		
		
		text = null;
		text = new StringBuffer(newText);				
		cursorPosition = newText.length();		
	}
	
	public void clearTextField() {
	    
	    text = null;
	    text = new StringBuffer();
	    
	    initCursor();
	
    }
	
	
	
	public void paint(Graphics graphics, int topLeftX, int topLeftY) {		
		
		this.topLeftX = topLeftX;
		this.topLeftY = topLeftY;
		
		reSetTextField(graphics);
		
		reorganizeTextField();
		
		calculateCursorPosition();
		
		detectLinesToDisplay();
		
		rePaintTextField(graphics);
		
		
	}
	
	
	private void reSetTextField(Graphics graphics) {
		
		graphics.setColor(textFieldBkgColor);
		graphics.fillRect(topLeftX, topLeftY, width, height);
		graphics.setColor(textFieldBorderColor);
		graphics.drawRect(topLeftX, topLeftY, width, height);		
		
		horizontalPixelCounter = 0;
		
	}
	
	
	private void rePaintTextField(Graphics graphics) {
		
		int wordHeight = textFieldFont.getHeight();
		int verticalPixelCounter=0;
		
		graphics.setFont(textFieldFont);
		graphics.setColor(textFieldFontColor);
		
		// The trailing marker gives the last line one too, so indexOf finds a marker for each of
		// the lineNumbers lines.
		String st = text.toString() + CARRIAGE_RETURN;		

		text = null;
		text = new StringBuffer();
		
		String textPart;		
		
		for (int currentLine = 1; currentLine<=lineNumbers; currentLine++) {				
		
			textPart = st.substring(0, st.indexOf(CARRIAGE_RETURN));
			
			// Only the line's own text is appended, which drops the soft breaks from the buffer.
			text.append(textPart);
			
			if ((currentLine>=firstLineToDisplay) && (currentLine<=lastLineToDisplay)) {				
				
				textPart = textPart.replace('\n', ' ');
				graphics.drawString(textPart, topLeftX, topLeftY+verticalPixelCounter, Graphics.LEFT | Graphics.TOP);
				verticalPixelCounter += wordHeight;
			}
			
			// The line was just drawn, so verticalPixelCounter already sits below it and the caret
			// spans that line's height.
			if (cursorVisible) {
				if (currentLine == cursorLine) {
					graphics.setColor(cursorColor);				
					graphics.drawLine(topLeftX+cursorPositionX, topLeftY+verticalPixelCounter-wordHeight, topLeftX+cursorPositionX, topLeftY+verticalPixelCounter);
					graphics.setColor(textFieldFontColor);
				}
			}	
			
			st = st.substring(st.indexOf(CARRIAGE_RETURN) + CARRIAGE_RETURN.length());		
		}
		
	}
	
	
	
	
	private void calculateCursorPosition() {
		
		int charCounter=0;
		String st = text.toString() + CARRIAGE_RETURN;
				
		String textPart;		
		
		for (int currentLine = 1; currentLine<=lineNumbers; currentLine++) {
							
		
			textPart = st.substring(0, st.indexOf(CARRIAGE_RETURN));
			
			if ((charCounter+textPart.length()) <  cursorPosition) {	
				charCounter += textPart.length();				
				st = st.substring(st.indexOf(CARRIAGE_RETURN) + CARRIAGE_RETURN.length());
			} else {
				
				cursorLine = currentLine;
				int offset = cursorPosition - charCounter;				
				
				if ((lineNumbers > cursorLine) && (offset == textPart.length())) {
					cursorPositionX=0;
					cursorLine++;
				} else {
					cursorPositionX = textFieldFont.stringWidth(textPart.substring(0, offset));
				}

				break;
			}
			
			
		}
		
		
	}
	
	
	private void detectLinesToDisplay() {
		if (cursorLine<firstLineToDisplay) {
			
			firstLineToDisplay = cursorLine;
			lastLineToDisplay = firstLineToDisplay + maxLines-1;
			
		} else if (cursorLine>lastLineToDisplay) {
			
			lastLineToDisplay = cursorLine;
			firstLineToDisplay = lastLineToDisplay - maxLines+1;
			
		} 
		
	}
	
	
	private void reorganizeTextField() {
		
		lineNumbers=1;		
		// The added space ends the last word so the loop sees it, and it is removed at the end.
		String s = text.toString() + " ";
		
		text = null;
		text = new StringBuffer();	

		
		while (s.indexOf(" ")!=-1) {
			
			// Words keep their trailing space; if a newline comes first, the word is cut just
			// after it and measured without it.
			String word = s.substring(0, s.indexOf(" ")+1);
											
			int breakLineIndex = word.indexOf("\n");
			if (breakLineIndex!=-1) {
				word = s.substring(0, breakLineIndex+1);
			} 
			
			s = s.substring(word.length());
			
			int wordWith = textFieldFont.stringWidth(word);
			if (breakLineIndex!=-1) {
				wordWith -= textFieldFont.stringWidth("\n");
			} 
			int spareSpaceInLine = width - horizontalPixelCounter;
			
			// A word that fits goes on the current line; otherwise a non-empty line is ended
			// first, and a word wider than the box is split.
			if (wordWith<spareSpaceInLine) {
							 
				appendString(word);
				horizontalPixelCounter += wordWith;	
								
			} else {								
				
				if (horizontalPixelCounter>0) {
					
					appendNewLine();
					horizontalPixelCounter=0;
				}
				
				if (wordWith>width) {					
					breakAndAttachBigWords(word);						
				} else {
					
					appendString(word);				
					horizontalPixelCounter += wordWith;
					
				}				
			
			}
						
			
			if (breakLineIndex!=-1) {				
				appendNewLine();
				horizontalPixelCounter=0;
			}			
		}
		
		if (text.charAt(text.length()-1) == ' ') {			
			text.deleteCharAt(text.length()-1);
		}
	}
	
	
	
	/**
	 * Splits an over-wide word into pieces of at most width pixels, one per line, and leaves the
	 * last piece open. With 10-pixel characters and width 100, a 25-character word starts at index
	 * 12 and shrinks to 10 characters; the 15-character rest also cuts to 10, and the 5-character
	 * rest has partitions 0, stays whole and adds 50 to horizontalPixelCounter.
	 */
	private void breakAndAttachBigWords(String wordToBreak) {
	    
	    
	    int wordWidth = textFieldFont.stringWidth(wordToBreak);
	    
	    int partitions = wordWidth/width;
	    int index;
	    
	    if (partitions==0) {
	        index =  wordToBreak.length();
	    } else {
	        index =  wordToBreak.length()/partitions;
	    }
	    	
		String part = wordToBreak.substring(0, index);
		
		// The first loop grows the guess, up to one short of the word's length, while it is
		// narrower than width; the second shrinks it until it fits.
		while (textFieldFont.stringWidth(part)<width) {
			
			index = Math.min(index+1, wordToBreak.length()-1);
			
			if (index == wordToBreak.length()-1) 
				break;
			
			part = null;
			part = wordToBreak.substring(0, index);
		}
		
		
		while (textFieldFont.stringWidth(part)>width) {			
			index--;			
			part = null;			
			part = wordToBreak.substring(0, index);
		}	    
		
	    appendString(part);
	    if (partitions==0) {
	        horizontalPixelCounter += textFieldFont.stringWidth(part);
	    } else {
	        appendNewLine();
		    horizontalPixelCounter=0;
		    breakAndAttachBigWords(wordToBreak.substring(index));
	    }   
	}
	
	
	private void appendString(String toAppend) {	
		text.append(toAppend);		
	}
	
	private void appendNewLine() {
		text.append(CARRIAGE_RETURN);
		lineNumbers++;
	}
	
	
	
	public void setTextFieldFont(Font textFieldFont) {
		this.textFieldFont = textFieldFont;
		// A new font changes how many lines fit, so the window end is recomputed from its start.
		maxLines = height/textFieldFont.getHeight();
		lastLineToDisplay = firstLineToDisplay+maxLines-1;
	}


	public void setTextFieldBkgColor(int textFieldBkgColor) {
		this.textFieldBkgColor = textFieldBkgColor;
	}


	public void setTextFieldBorderColor(int textFieldBorderColor) {
		this.textFieldBorderColor = textFieldBorderColor;
	}


	public void setCursorColor(int cursorColor) {
		this.cursorColor = cursorColor;
	}


	public void setTextFieldFontColor(int textFieldFontColor) {
		this.textFieldFontColor = textFieldFontColor;
	}


	public boolean isCursorVisible() {
		return cursorVisible;
	}


	public void setCursorVisible(boolean cursorVisible) {
		this.cursorVisible = cursorVisible;
	}


	public int getMaxSize() {
		return maxSize;
	}


	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
	
	
	
	
}
