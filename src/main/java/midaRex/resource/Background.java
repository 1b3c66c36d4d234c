/*
 * Scrolls a two-copy backdrop sideways by BGmove pixels per call, keeping the copies one screen
 * width apart so the view stays covered. The coordinates are static and so are shared by all
 * instances; setCoordinates and loadImage must run before draw or either repeat method.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background {
  GameCanvas GC;
  public Image BG1, BG2;
  public static int BGTempX1, BGTempX2;
  public static int BGTempY1, BGTempY2;
  int BGmove;

  public Background(GameCanvas canvas) {
    GC = canvas;
  }

  public void setCoordinates() {
    BGTempX1 = 0;
    BGTempY1 = 0;
    BGTempX2 = BGTempX1 + GC.getWidth();
    BGTempY2 = 0;
    BGmove = 2;
  }

  public void loadImage() {
    try {
      BG1 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gamebackground1.png"), GC.ScreenW, GC.ScreenH);
      BG2 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gamebackground1.png"), GC.ScreenW, GC.ScreenH);
    } catch (Exception e) {
      System.out.println("Exce background");
    }
  }

  public void draw(Graphics g) {
    g.drawImage(BG1, BGTempX1, BGTempY1, 0);
    g.drawImage(BG2, BGTempX2, BGTempY2, 0);

  }

  public void repeatLeft() {
    BGTempX1 -= BGmove;
    BGTempX2 -= BGmove;
    // A copy that has slid fully past the left edge jumps to one width right of the other; with
    // width 240, X1 -242 and X2 -2 put X1 at 238.
    if (BGTempX2 < 0) {
      BGTempX1 = BGTempX2 + GC.getWidth();
    }
    if (BGTempX1 < 0) {
      BGTempX2 = BGTempX1 + GC.getWidth();
    }
  }

  public void repeatRight() {
    BGTempX1 += BGmove;
    BGTempX2 += BGmove;

    if (BGTempX1 >= GC.getWidth()) {
      BGTempX1 = BGTempX2 - GC.getWidth();
    }
    if (BGTempX2 >= GC.getWidth()) {
      BGTempX2 = BGTempX1 - GC.getWidth();
    }

  }

}
