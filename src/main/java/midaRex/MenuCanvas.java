package midaRex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: Play, Sound on/off and Exit, chosen with Up, Down and OK or by touch. Its statics are
 * the ad strips, which stand in for an ad service: blank placeholders whose links point at this
 * machine.
 */
public class MenuCanvas extends Canvas {

    /**
     * Bottom and top ad strips, the screen width by 50 pixels, loaded by LoadingCanvas.
     */
    public static Image addImg, addImg1;
    /**
     * Backdrop of the score screen.
     */
    public static Image iFScreen;
    public static String addURL = "http://localhost/top-ad", addURL1 = "http://localhost/bottom-ad";
    static final int PLAY = 0, SOUND = 1, EXIT = 2, ROW_HEIGHT = 40;
    Hauntedroad AppMidlet;
    GameCanvas gameCanvas;
    int selectedMenu = PLAY;

    MenuCanvas(Hauntedroad appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void paint(Graphics g) {
        // The items are rebuilt on each paint, so the sound label follows isSoundOn after a
        // switch.
        String items[] = {"Play", "Sound " + (Hauntedroad.isSoundOn.equals("true") ? "On" : "Off"), "Exit"};
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Haunted Road", getWidth() / 2, getHeight() / 6, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < items.length; i++) {
            g.setColor(i == selectedMenu ? 0xFFFF00 : 0xFFFFFF);
            g.drawString(items[i], getWidth() / 2, getHeight() / 3 + i * ROW_HEIGHT, Graphics.TOP | Graphics.HCENTER);
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:
                // Adding 2 mod 3 steps up without going negative, so -1 on Play wraps to Exit. -2
                // steps down and wraps from Exit to Play.
                selectedMenu = (selectedMenu + 2) % 3;
                break;
            case -2:
                selectedMenu = (selectedMenu + 1) % 3;
                break;
            case -5:
                HandleOkKey();
                break;
            default:
                break;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        // Rows start at a third of the height and are ROW_HEIGHT apart. With a height of 320, y
        // 186 to 225 gives row 2, Exit.
        int row = (y - getHeight() / 3) / ROW_HEIGHT;
        // Integer division truncates toward zero, so y 100 would also give row 0. The y check
        // keeps touches above the first row out.
        if (y >= getHeight() / 3 && row <= EXIT) {
            selectedMenu = row;
            HandleOkKey();
            repaint();
        }
    }

    void HandleOkKey() {
        if (selectedMenu == PLAY) {
            // The game screen is made once; later plays reset it and reuse its timer.
            if (gameCanvas == null) {
                gameCanvas = new GameCanvas(AppMidlet);
            } else {
                gameCanvas.resetObjects();
            }
            // This is set on both paths, so a reused canvas also starts on GScreen.
            GameCanvas.CurrentScreen = GameCanvas.GScreen;
            Display.getDisplay(AppMidlet).setCurrent(gameCanvas);
        } else if (selectedMenu == SOUND) {
            Hauntedroad.isSoundOn = Hauntedroad.isSoundOn.equals("true") ? "false" : "true";
        } else {
            // destroyApp does nothing here; notifyDestroyed is what ends the MIDlet.
            AppMidlet.destroyApp(true);
            AppMidlet.notifyDestroyed();
        }
    }
}
