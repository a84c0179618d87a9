/*
 * Stand-in for the Vserv ad SDK (vAdEngine). Not the vendor's code: it holds
 * only the members that InitApplication implements for Vserv.
 */
package vAdEngine;

import javax.microedition.lcdui.Display;

public interface VservInterface {

    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();

    Display getDisplay();
}
