/*
 * Stand-in for the Vserv ad SDK (vAdEngine). Not the vendor's code: it shows
 * no ad and calls the MIDlet straight back, according to "showAt":
 *   start: constructorMainApp(), then startMainApp()
 *   mid:   resumeMainApp()
 *   end:   the MIDlet's notifyDestroyed()
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
        String showAt = (String) config.get("showAt");
        VservInterface application = (VservInterface) midlet;
        if ("start".equals(showAt)) {
            application.constructorMainApp();
            application.startMainApp();
        } else if ("mid".equals(showAt)) {
            application.resumeMainApp();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
