/*
 * Fills the shared J2DM_Language table with every English UI string, keyed by TextKeys constants,
 * in a single call to createTexts. A pipe inside a text marks a line break and a double pipe
 * leaves an empty line; the small-screen versions at the end show this by splitting the same
 * sentences at different pipes. After the defaults are added, the current device is checked once,
 * and for three 240x320 Nokia devices the six instruction pages are added again with shorter
 * lines. That step relies on a repeated key replacing its earlier text.
 */
package tv.evlenex.cubeMatch.platform;

import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;

/**
 * Holds no state; its only member is a static method.
 */
public class TextManager {

    /**
     * Must run before any screen asks for these keys. Calling it again adds the same keys again,
     * and the device check picks the instruction layout for whichever device is current at that
     * moment.
     */
    public static void createTexts() {

        // Messages
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.NO, "No");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.YES, "Yes");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.PLAY, "Play");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ABOUT, "About");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.INSTRUCTIONS, "Instructions");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.HIGH_SCORES, "High Scores");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MORE_GAMES, "More Games");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.EXIT, "Exit");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.BUY_GAME, "Buy without ads");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.EXIT_GAME, "Are you sure you want to exit?");


        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.BACK, "Back");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.NEXT, "Next");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.LEVEL_COMPLETE, "Level Complete");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.END, "End");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MENU, "Menu");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.RETRY_LEVEL, "Retry");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.RESTART_GAME, "Restart");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.GAME_OVER, "Game Over");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ENTER_YOUR_NAME, "Enter your name:");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.CONGRATULATION, "");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.HIGHSCORES, "HIGH SCORES");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.INSTRUCTIONS_T, "INSTRUCTIONS");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.RESUME, "Resume");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.LEVEL, "Level");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.SCORE, "Score");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.OK, "Ok");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.OFF, "Off");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ON, "On");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ENABLE_SOUND, "Enable Sound?");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.PRESS_TO_CONTINUE, "PRESS TO CONTINUE");

        // Ads
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.TEXTO_LOAD_AD, "Loading Ad, please wait...");
        // The pipe splits this sponsor message into two lines.
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.GAME_SPONSORED_BY, "This game is free thanks to our sponsors,|please support us by opening the ad");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.GO, "Go");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.SKIP, "Skip");

        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.PAUSA, "PAUSE");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.TRY_OTHER_GAMES, "Try these other games:");

        // Instructions
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION1, "Click on 2 or more cubes of the|same color to make them explode.|Clearing multiple cubes gives|you more points.|In Advanced levels new colors will appear|making the game more difficult.|There are 7 different modes|to play the game:");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION2, "-Classic Mode:|Destroy all the cubes in the|screen to complete the level.|Use a magic star to clear a single cube.|You start with 6 magic stars,|you can win a new one every 10.000 points.|New colors appear in advanced levels.");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION3, "-Puzzle Mode:|Clear the requiered number of|cubes to complete each level.|Check the number of cubes left.||-Action Mode:|Clear a certain number of cubes|in a giving time.");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION4, "-Action Plus Mode:|Clear a certain number of cubes|from each color in a giving time.||-Quest Mode:|Clear a certain number of cubes|in a fixed amount of clicks.");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION5, "-Chaos Mode:|Clear a certain number of cubes|from each color to complete the level.|New cubes will fall from above.|You loose when a cube reaches the top.");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION6, "-Line Up Mode:|Clear a certain number of|cubes to complete the level.|A new row of cubes will appear|from bellow after a certain time.|You loose when a cube reaches the top.||Have FUN!");

        String about = "studio.example|Cube Match|Version 1.5.0|(C)2011";
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ABOUT_SCREEN, about);

        // ROTATED_SCREEN asks the player to return to landscape and ROTATED_SCREEN_2 to portrait;
        // each uses a double pipe for a blank line between its two sentences.
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ROTATED_SCREEN, "Portrait view is|not supported.||Please switch back to|landscape view.");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.ROTATED_SCREEN_2, "Landscape view is|not supported.||Please switch back to|portrait view.");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.PRESS_TO_ENTER_YOUR_NAME, "Press Next to submit your score");

        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.NEXT_GRAPHICS, ">>");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.BACK_GRAPHICS, "<<");

        // Hud
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_CLASSIC, "Classic");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_PUZZLE, "Puzzle");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_ACTION, "Action");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_DOUBLE_ACTION, "Action Plus");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_ARCADE, "Quest");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_CHAOS, "Chaos");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MODE_LINE_UP, "Line Up");

        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.CHOOSE_LEVEL, "Choose Level");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.CHOOSE_MODE, "Choose Mode");

        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.CUBES_LEFT, "Cubes Left");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.TIME_LEFT, "Time Left");
        J2DM_Language.getInstance().addKeyUpperCase(TextKeys.MOVES_LEFT, "Moves Left");

        // Logs the device id that the instruction layout below is chosen from.
        System.out.println("TextManager.createTexts() DEVICE:" + J2DM_AbstractGameLoop.getCurrentDevice());

        // Narrower line breaks for devices with small screens
        if (J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320 ||
                J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320_ASHA ||
                J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320_501) {

            // On these devices page one goes from 8 to 10 lines; for example, "same color to make
            // them explode." is split into "same color to" and "make them explode.".
            J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION1, "Click on 2 or more cubes of the|same color to|make them explode.|Clearing multiple cubes gives|you more points.|In Advanced levels new colors|will appear making the|game more difficult.|There are 7 different modes|to play the game:");
            J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION2, "-Classic Mode:|Destroy all the cubes in the|screen to complete the level.|Use a magic star to|clear a single cube.|You start with 6 magic stars,|you can win a new one|every 10.000 points.|New colors appear|in advanced levels.");
            // DESC_INSTRUCTION3 and DESC_INSTRUCTION4 are added again with the same text as the
            // defaults, so those two pages look the same on every device.
            J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION3, "-Puzzle Mode:|Clear the requiered number of|cubes to complete each level.|Check the number of cubes left.||-Action Mode:|Clear a certain number of cubes|in a giving time.");
            J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION4, "-Action Plus Mode:|Clear a certain number of cubes|from each color in a giving time.||-Quest Mode:|Clear a certain number of cubes|in a fixed amount of clicks.");
            J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION5, "-Chaos Mode:|Clear a certain number of cubes|from each color to|complete the level.|New cubes will fall from above.|You loose when a cube|reaches the top.");
            // The Line Up page goes from 8 to 10 lines, counting the blank line before "Have
            // FUN!".
            J2DM_Language.getInstance().addKeyUpperCase(TextKeys.DESC_INSTRUCTION6, "-Line Up Mode:|Clear a certain number of|cubes to complete the level.|A new row of cubes will appear|from bellow after|a certain time.|You loose when a cube|reaches the top.||Have FUN!");

        }
    }
}
