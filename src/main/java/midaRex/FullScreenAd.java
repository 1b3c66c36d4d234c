package midaRex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for a full-screen ad service: shows a blank placeholder image, and any key or touch
 * returns to the game.
 */
public class FullScreenAd {

    Hauntedroad AppMidlet;
    public Image addImg;

    public FullScreenAd(Hauntedroad appMidlet) {
        AppMidlet = appMidlet;
    }

    public void LoadImages(int w, int h) {
        try {
            // The image is scaled to w by h, so drawn from the top-left corner it covers that
            // whole area.
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/fullscreenad.png"), w, h);
        } catch (IOException ex) {
            System.out.println("Exception FullScreenAd " + ex);
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        backToGame();
    }

    public void pointerReleased(int x, int y) {
        backToGame();
    }

    /**
     * Any key press or touch release comes here, so there is no key that stays on the ad.
     */
    void backToGame() {
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
        GameCanvas.boolgamebegin = true;
    }
}
