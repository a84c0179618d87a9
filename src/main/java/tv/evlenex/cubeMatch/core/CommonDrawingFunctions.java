/*
 * Static helpers that paint shared overlays onto a J2DM_Graphics: a faded lines image on the
 * bottom edge of the game area, a translucent framed panel over the playing rectangle with a
 * centred label, and a framed panel over the game-over rectangle. No state is kept, but each
 * method leaves the context's colour, and in one case its alpha, as it last set them.
 */
package tv.evlenex.cubeMatch.core;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;

public class CommonDrawingFunctions {
	
	public static void printLinesDown(J2DM_Graphics g){
		J2DM_Image imageLines = J2DM_Loader.getInstance().getImageById(ExternalFiles.MENU_LINES);
		// Alpha 110 fades the image, and it is set back to 255 afterwards so later draws are not
		// faded.
		g.setGlobalAlpha(110);
		// The image is anchored by its bottom-left corner at y = HEIGHT_GAME, so it rests on the
		// bottom edge of the game area.
		g.drawImage(0, 
				ScreenParametersScreen.HEIGHT_GAME, 
				imageLines.getWidth(),
				imageLines.getHeight(),
				imageLines, 
				J2DM_Graphics.LEFT | J2DM_Graphics.BOTTOM);
		g.setGlobalAlpha(255);
	}
	
	public static void createRectWithButtonTv(J2DM_Graphics g, String fontName, String text, float porc){
		
		g.setGlobalAlpha(80);
		
		g.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		
		g.fillRect(ScreenParametersScreen.RECT_PLAYING_X, 
				ScreenParametersScreen.RECT_PLAYING_Y, 
				ScreenParametersScreen.RECT_PLAYING_WIDTH, 
				ScreenParametersScreen.RECT_PLAYING_HEIGHT);
		
		// The label and border are drawn at alpha 100, and the method returns with that alpha
		// still set.
		g.setGlobalAlpha(100);
		
		J2DM_TextField titleTF = new J2DM_TextField(fontName, text);
		titleTF.setX(ScreenParametersScreen.WIDTH_GAME / 2);
		// porc places the label as a fraction of the panel height, truncated to an int: with
		// height 200 and porc 0.25 the label centre is 50 below the panel top.
		titleTF.setY(ScreenParametersScreen.RECT_PLAYING_Y + (int)(ScreenParametersScreen.RECT_PLAYING_HEIGHT * porc));
		titleTF.setAnchorX(J2DM_Graphics.HCENTER);
		titleTF.setAnchorY(J2DM_Graphics.VCENTER);
		titleTF.draw(g);
		titleTF.destroy();
		titleTF = null;
		
		g.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
		
		g.drawRect(ScreenParametersScreen.RECT_PLAYING_X, 
				ScreenParametersScreen.RECT_PLAYING_Y, 
				ScreenParametersScreen.RECT_PLAYING_WIDTH, 
				ScreenParametersScreen.RECT_PLAYING_HEIGHT);
		
	}
	
	public static void drawRectangleSpam(J2DM_Graphics g){
		
		g.setColor(ScreenParametersApplication.COLOR_BACKGROUND_MENU);
		
		g.fillRect(ScreenParametersApplication.RECT_GAMEOVER_X, 
				ScreenParametersApplication.RECT_GAMEOVER_Y, 
				ScreenParametersApplication.RECT_GAMEOVER_WIDTH , 
				ScreenParametersApplication.RECT_GAMEOVER_HEIGHT);
		
		g.setColor(ScreenParametersApplication.COLOR_MENU_BORDER);
		
		// The border is inset 2 on the left and top, and each size shrinks by 5, which is the 4
		// for the two insets plus 1.
		g.drawRect(ScreenParametersApplication.RECT_GAMEOVER_X + 2, 
				ScreenParametersApplication.RECT_GAMEOVER_Y + 2, 
				ScreenParametersApplication.RECT_GAMEOVER_WIDTH  - 1 - 4, 
				ScreenParametersApplication.RECT_GAMEOVER_HEIGHT - 1 - 4);
			
	}
	
	
	
}
