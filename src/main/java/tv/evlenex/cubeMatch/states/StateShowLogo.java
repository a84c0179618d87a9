/*
 * Loads one logo image by id, shows it centred on the stage over a set background colour, and
 * deletes the image when the state is destroyed; onFinishState then switches the game loop to
 * StateAskSound.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.states.J2DM_StateShowLogo;

public class StateShowLogo extends J2DM_StateShowLogo {

	public StateShowLogo() {
		super();
	}

	public StateShowLogo(J2DM_AbstractStateParameters abstractStateParameters) {
		super(abstractStateParameters);
	}

	// ///////////////////////////////////////////////
	// METODOS DE CICLO DE VIDA DEL OBJETO //////////
	// ///////////////////////////////////////////////

	public void create() {

		int[] itemsLoaderIds = { ExternalFiles.LOGO_EVLENEX };

		loadResources(itemsLoaderIds, false);

	}

	protected void loadResourcesComplete() {

		// Looks the image up by the same id that create passed to loadResources.
		J2DM_Image imageLogo = J2DM_Loader.getInstance().getImageById(ExternalFiles.LOGO_EVLENEX);

		// Integer halves of the stage size give the centre, for example (400, 300) on an 800 by
		// 600 stage.
		showLogo(imageLogo, J2DM_Stage.getInstance().getWidth() / 2, J2DM_Stage.getInstance().getHeight() / 2, ScreenParametersApplication.COLOR_BACKGROUND_SHOW_LOGO, 2500L);

	}

	public void destroy() {

		super.destroy();

		// Removes the loaded logo content by its id after the base teardown.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.LOGO_EVLENEX);

	}

	public void onFinishState() {

		_gameLoop.changeState(StateAskSound.class);

	}

}
