/*
 * Plays a five-frame blood splash strip sized to a fraction of the screen; loadImage must succeed
 * before createSprite, which cuts the strip into five equal frames.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Blood {
  GameCanvas GC;
  public Image bloodImage;
  public Sprite bloodSprite;
  private int timer;

  public Blood(GameCanvas canvas) {
    GC = canvas;
  }

  public void loadImage() {
    try {
      int width = (int) (GC.ScreenW * (.2083333));
      int height = (int) (GC.ScreenH * (.15625));

      bloodImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/blood.png"), width * 5, height);
    } catch (Exception e) {
      System.out.println("Exce background");
    }
  }

  public void createSprite() {
    bloodSprite = new Sprite(bloodImage, bloodImage.getWidth() / 5, bloodImage.getHeight());
  }

  public void draw(Graphics g) {
    bloodSprite.paint(g);

    // The frame advances on every fifth draw.
    timer++;
    // timer starts at 0, so the first frame change comes on the fifth draw, and Sprite.nextFrame
    // wraps from the last frame back to frame 0.
    if (timer % 5 == 0) {
      bloodSprite.nextFrame();

    }
  }
}
