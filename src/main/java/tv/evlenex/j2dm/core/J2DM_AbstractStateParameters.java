/*
 * Base class for state parameter objects: it keeps the game loop given to its constructor and
 * returns it from getGameLoop. The Blackberry and ocean parameter classes pass the game loop in
 * through super.
 */
package tv.evlenex.j2dm.core;

public class J2DM_AbstractStateParameters {

    private J2DM_AbstractGameLoop _gameLoop;

    public J2DM_AbstractStateParameters(J2DM_AbstractGameLoop gameLoop) {
        this._gameLoop = gameLoop;
    }

    public J2DM_AbstractGameLoop getGameLoop() {
        return _gameLoop;
    }
}
