package tv.evlenex.cubeMatch.core;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;

public class CommonDrawingFunctions {
	
	public static void printLinesDown(J2DM_Graphics g){
		J2DM_Image imageLines = J2DM_Loader.getInstance().getImageById(ExternalFiles.MENU_LINES);
		g.setGlobalAlpha(110);
		g.drawImage(0, 
				240, 
				imageLines.getWidth(),
				imageLines.getHeight(),
				imageLines, 
				36);
		g.setGlobalAlpha(255);
	}
	
	public static void createRectWithButtonTv(J2DM_Graphics g, String fontName, String text, float porc){
		
		g.setGlobalAlpha(80);
		
		g.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		
		g.fillRect(40, 
				68, 
				240, 
				128);
		
		g.setGlobalAlpha(100);
		
		J2DM_TextField titleTF = new J2DM_TextField(fontName, text);
		titleTF.setX(160);
		titleTF.setY(68 + (int)(128 * porc));
		titleTF.setAnchorX(1);
		titleTF.setAnchorY(2);
		titleTF.draw(g);
		titleTF.destroy();
		titleTF = null;
		
		g.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
		
		g.drawRect(40, 
				68, 
				240, 
				128);
		
	}
	
	public static void drawRectangleSpam(J2DM_Graphics g){
		
		g.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		
		g.fillRect(ScreenParametersApplication.RECT_GAMEOVER_X, 
				ScreenParametersApplication.RECT_GAMEOVER_Y, 
				ScreenParametersApplication.RECT_GAMEOVER_WIDTH , 
				ScreenParametersApplication.RECT_GAMEOVER_HEIGHT);
		
		g.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
		
		g.drawRect(ScreenParametersApplication.RECT_GAMEOVER_X + 2, 
				ScreenParametersApplication.RECT_GAMEOVER_Y + 2, 
				ScreenParametersApplication.RECT_GAMEOVER_WIDTH  - 1 - 4, 
				ScreenParametersApplication.RECT_GAMEOVER_HEIGHT - 1 - 4);
			
	}
	
	
	
}
