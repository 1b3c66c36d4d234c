package midaRex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Hauntedroad extends MIDlet {

    /**
     * The sound setting, "true" or "false"; the menu switches it and a new game's Sound reads it.
     */
    public static String isSoundOn = "true";
    Display display;
    MenuCanvas menu;

    protected void startApp() {
        // startApp runs again after a pause; the loading screen is shown only the first time.
        if (display == null) {
            display = Display.getDisplay(this);
            LoadingCanvas loading = new LoadingCanvas(this);
            display.setCurrent(loading);
            // Loading runs on its own thread, so startApp returns and the loading screen gets
            // painted.
            new Thread(loading).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * The menu is made on the first call and reused after that, so it keeps its selected row when
     * the game returns to it.
     */
    public void StartMenuScreen() {
        if (menu == null) {
            menu = new MenuCanvas(this);
        }
        display.setCurrent(menu);
    }
}
